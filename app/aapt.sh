#!/usr/bin/env bash
# Runs Debian's aapt on src/main (manifest, res/, assets/) with the unpacked AARs' res/ as overlays:
# writes R.java for the app and for each AAR's package, the resource APK, and the
# test_config.properties through which Robolectric finds the same manifest, resources and assets.
set -euo pipefail
root=$(cd "$1" && pwd); t=$2
aars="$root/aar-deps/target/aar"
rdir="$t/generated-sources/r"; cfg="$t/robolectric-config/com/android/tools"
rm -rf "$rdir"; mkdir -p "$rdir" "$cfg" "$root/src/main/assets"
# aapt v1 has no navigation type: the graphs are compiled as xml, and R.navigation names them too.
nav="$t/nav-res"; rm -rf "$nav"; mkdir -p "$nav/xml"
cp "$root"/src/main/res/navigation/*.xml "$nav/xml/" 2>/dev/null || true
rm -rf "$t/res-nonav"; cp -r "$root/src/main/res" "$t/res-nonav"; rm -rf "$t/res-nonav/navigation"
args=(-S "$nav"); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" -M "$root/src/main/AndroidManifest.xml" \
  -S "$t/res-nonav" "${args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$t/resources.ap_"
python3 - "$rdir/com/belnodex/edu/ei/R.java" "$nav/xml" <<'PY'
import os, re, sys
r = open(sys.argv[1]).read()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", r, re.S)
names = [f[:-4] for f in os.listdir(sys.argv[2])]
if names:
    fields = "".join(f"        public static final int {n}={re.search(n + r'=(0x[0-9a-f]+);', xml.group(1)).group(1)};\n" for n in names)
    r = r.replace("public final class R {", "public final class R {\n    public static final class navigation {\n" + fields + "    }", 1)
    open(sys.argv[1], "w").write(r)
PY
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.belnodex.edu.ei
CFG
