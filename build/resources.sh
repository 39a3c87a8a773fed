#!/usr/bin/env bash
# Build step (generate-sources, from pom.xml): unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path through target/classes, and runs Debian's aapt for
# vnext.app.R, the R classes of the libraries and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
classes=$target/classes
mkdir -p "$classes"
framework=/usr/share/android-framework-res/framework-res.apk
known=$target/framework-attrs.txt
[ -s "$known" ] || aapt dump resources "$framework" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$known"
for f in "$aars"/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] && continue
  mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  # aapt (v1) reads no <id> tag, so it gets the older <item type="id">; attributes newer than
  # Debian's framework (API 29) are left out of the libraries' styleables and styles.
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec perl -i -ne '
    BEGIN { open my $k, "<", "'"$known"'"; %known = map { chomp; ($_, 1) } <$k>; }
    s|<id |<item type="id" |g; s|</id>|</item>|g;
    next if /<(attr|item) name="android:(\w+)"/ && !$known{$2};
    print' {} +
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$classes" && jar xf "$j")
  done
done
rm -f "$classes"/META-INF/MANIFEST.MF

res=(-S "$base/src/main/res")
packages=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/active-src" -F "$target/resources.ap_"

config=$target/robolectric-config/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=vnext.app
PROPS
