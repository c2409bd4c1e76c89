set -e
npm ci
mkdir -p build/cls
cd build
C=../node_modules/@capacitor/android/capacitor/src/main
d=$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' $(echo androidx.{appcompat:appcompat:1.6.1,activity:activity:1.8.0,fragment:fragment:1.6.2,coordinatorlayout:coordinatorlayout:1.2.0,webkit:webkit:1.12.1,lifecycle:lifecycle-process:2.6.1}:aar org.apache.cordova:framework:10.1.1:aar org.robolectric:{robolectric:4.18.1,android-all:14-robolectric-10818077}:jar junit:junit:4.13.2:jar org.mockito:mockito-core:5.24.0:jar | tr : ' '))
echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencies>$d</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for f in *.aar; do unzip -qo $f -d ${f%.aar}; done
sed -i 's/<id /<item type="id" /' */res/values*/*.xml
aapt package -f -m -J cls --auto-add-overlay -M ../src/main/AndroidManifest.xml $(printf -- '-S %s ' ../src/main/res $C/res */res) -A ../src/main/assets -A $C/assets -I android-all-*.jar --custom-package com.getcapacitor.android --extra-packages $(grep -Pho 'package="\K[^"]+' */AndroidManifest.xml | paste -sd:) -F app.apk
P=cls:../src/test/resources:$(ls *.jar */classes.jar | paste -sd:)
javac -d cls -cp $P $(find ../src/*/java $C/java cls -name '*.java')
java -cp $P org.junit.runner.JUnitCore app.soltemex.mobile.MainActivityTest
