#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy-dependencies put in target/aar,
# their classes into target/classes, androidx.test:monitor's (path in $1) into target/monitor, and links
# the app's and the AARs' resources with Debian's aapt into target/r (R classes) and target/resources.ap_.
set -e
t=target
mkdir -p $t/r $t/classes $t/monitor
res=
pkgs=
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
unzip -qo "$1" classes.jar -d $t/monitor
aapt package -f -m --auto-add-overlay -J $t/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
