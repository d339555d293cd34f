#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase initialize), after the AARs are copied into
# target/aar: unpacks them, puts each AAR's classes on the class path and runs Debian's aapt over the app's and
# the AARs' resources, giving the R classes of the app and of every library package and the
# resource APK that Robolectric loads through test_config.properties.
set -e
cd "$(dirname "$0")/.."
T="$PWD/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=(androidx.media androidx.navigation.ui)
for a in "$T"/aar/*.aar; do
  d="${a%.aar}/"
  rm -rf "$d" && unzip -qo "$a" -d "$d"

  out="$T/classes"
  case "$d" in */monitor/|*/espresso-idling-resource/) out="$T/test-classes";; esac
  for j in "$d"classes.jar "$d"libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d"res ]; then res+=(-S "$d"res); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^$' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.selverex.freemovitrail
PROPS
