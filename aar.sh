#!/bin/sh
# Run by Maven at generate-sources: puts each AAR's classes.jar on the class path (target/classes)
# and links src/main/res with the AARs' resources by Debian's aapt, writing R for both app packages
# and each library package, and the config by which Robolectric reads the linked resources.
set -e
cd "$(dirname "$0")/target"
res= pkgs=com.ralnevan.hv.eidvideostatus
mkdir -p gen classes/com/android/tools
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir "$dir" && (cd "$dir" && jar xf ../"${aar##*/}")
  [ ! -f "$dir/classes.jar" ] || (cd classes && jar xf "../$dir/classes.jar")
  [ ! -d "$dir/res" ] || res="$res -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  pkgs=$pkgs:$pkg
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J gen -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/resources.ap_" "$(dirname "$PWD")/src/main/AndroidManifest.xml" com.ralnevan.hv.Bhojpurivideostatus \
  > classes/com/android/tools/test_config.properties
