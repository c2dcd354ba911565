#!/bin/sh
# Turns the AARs that maven-dependency-plugin copied into target/aar/{main,all}
# into: class files (merged into target/classes or target/test-classes),
# one linked resource table (target/resources.ap_), R.java for the app and for
# every library package (same ids), and Robolectric's test_config.properties.
set -eu
BASE=$(cd "$(dirname "$0")" && pwd)
T=$BASE/target
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x            # unpacked AARs
C=$T/aapt2            # compiled resources
GEN=$T/generated-sources/r
rm -rf "$X" "$C" "$GEN"
mkdir -p "$X" "$C" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

libres=""
for f in $(ls "$T"/aar/all/*.aar | sort); do
  n=$(basename "$f" .aar)
  d=$X/$n
  mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  # main-scope AARs go to target/classes, test-only ones (androidx.test:monitor) to test-classes
  if [ -e "$T/aar/main/$n.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -d "$dest"; fi
  done
  # resources: drop qualifiers newer than framework-res.apk (API 29) knows
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    rm -rf "$d"/res/*-v3[0-9]*
    aapt2 compile --dir "$d/res" -o "$C/$n.zip"
    libres="$libres -R $C/$n.zip"
  fi
done

# libraries as overlays in name order, the app last so that it overrides them
aapt2 compile --dir "$BASE/src/main/res" -o "$C/app.zip"
aapt2 link -o "$T/resources.ap_" -I "$FW" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --min-sdk-version 21 --target-sdk-version 34 \
  -A "$BASE/src/main/assets" \
  --auto-add-overlay $libres -R "$C/app.zip" \
  --java "$GEN" --output-text-symbols "$T/R.txt"

# an R class for every library that has symbols: its own R.txt names, final ids
for d in "$X"/*; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  r=$GEN/$(echo "$p" | tr . /)/R.java
  if [ -e "$r" ]; then continue; fi    # app package, or a second AAR of one package
  mkdir -p "$(dirname "$r")"
  awk -v pkg="$p" -f "$BASE/gen-r.awk" "$T/R.txt" "$d/R.txt" > "$r"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.free.vpn
android_assets_directory=$BASE/src/main/assets
P
