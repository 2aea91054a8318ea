#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to TARGET/aars: its classes.jar (and libs/*.jar)
# into TARGET/classes, its res/ and AndroidManifest.xml into TARGET/aar/NAME/ for aapt.
set -euo pipefail
t=$1
mkdir -p "$t/classes" "$t/aar"
for a in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class'
  done
done
python3 "$(dirname "$0")/old-aapt-res.py" "$t/aar"
exit 0
