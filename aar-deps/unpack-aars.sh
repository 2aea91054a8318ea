#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to TARGET/aars: its classes.jar (and libs/*.jar)
# into TARGET/classes, its res/ and AndroidManifest.xml into TARGET/aar/NAME/ for aapt; the test-only AARs
# of TARGET/test-aars into TARGET/test-aar-classes.
set -euo pipefail
t=$1
rm -rf "$t/classes" "$t/aar" "$t/test-aar-classes"
mkdir -p "$t/classes" "$t/aar"
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
done
mkdir -p "$t/test-aar-classes"
for a in "$t"/test-aars/*.aar; do
  unzip -qo "$a" classes.jar -d "$t/test-aars/$(basename "$a" .aar)"
  unzip -qo "$t/test-aars/$(basename "$a" .aar)/classes.jar" -d "$t/test-aar-classes" -x 'META-INF/MANIFEST.MF'
done
python3 "$(dirname "$0")/old-aapt-res.py" "$t/aar"
exit 0
