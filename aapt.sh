#!/usr/bin/env bash
# Run in target/ by the build: puts each AAR's classes in classes/, links src/main/res and the AARs'
# res with Debian's aapt into R.java under r/ (an R for each library package too) and app.ap_, and
# tells Robolectric where the manifest and app.ap_ are.
set -e
mkdir -p classes r test-classes/com/android/tools
S=; P=
for a in aars/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  # aapt v1 takes <item type="id"/> where the AARs write <id/>.
  find "$d/res" -name values.xml -exec sed -i 's/<id name="\([^"]*\)"\/>/<item name="\1" type="id"\/>/g' {} +
done
manifest=$(cd .. && pwd)/src/main/AndroidManifest.xml
aapt package -f -m --auto-add-overlay -M "$manifest" -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $S -J r -F app.ap_ --extra-packages "${P#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=all.about.msexcel\n' \
  "$manifest" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
