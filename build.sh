#!/bin/sh -e
# The Android build by hand (AARs, aapt2, R classes), then the tests.
npm ci
mvn -q dependency:copy-dependencies
D=target/dependency C=node_modules/@capacitor/android/capacitor/src/main P=com.getcapacitor.android
for a in $D/*.aar; do
  x=${a%.aar}; unzip -qo $a -d $x; unzip -qo $x/classes.jar -d target/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
done
for r in $D/*/res $C/res src/main/res; do aapt2 compile --dir $r -o target/$((i+=1)).zip; done
awk '/class/{t=$5}/ int/{n=$4;if(t=="style")gsub("_",".",n);printf "ir.solratia.app:%s/%s = 0x%x\n",t,n,$6}' src/main/java/ir/solratia/app/R.java >target/ids
aapt2 link -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml target/*.zip -A src/main/assets -A $C/assets --stable-ids target/ids --java target/src --extra-packages $P -o target/app.apk
cp -r src/main/java/. $C/java/. target/src
mvn test
