#!/usr/bin/env bash
# Runs Debian's aapt on src/main (manifest, res/, assets/) with the unpacked AARs' res/ as overlays:
# writes R.java for the app and for each AAR's package, the resource APK, and the
# test_config.properties through which Robolectric finds the same manifest, resources and assets.
set -euo pipefail
root=$(cd "$1" && pwd); t=$2
aars="$root/aar-deps/target/aar"
rdir="$t/generated-sources/r"; cfg="$t/robolectric-config/com/android/tools"
rm -rf "$rdir"; mkdir -p "$rdir" "$cfg" "$root/src/main/assets"
args=(); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$t/resources.ap_"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.belnodex.edu.ei
CFG
