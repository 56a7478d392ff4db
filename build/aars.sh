#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar (classes into target/classes, resources and
# manifest into their own folder), then compiles the app's and the AARs' resources with aapt into
# R classes (target/generated-sources/r) and a resource package (target/gifmaker.ap_).
set -e
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-x"
args=()
packages=()
for aar in "$out"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$out/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "../../aar/$name.aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
  fi
  [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -qo "../aar-x/$name/classes.jar" -x 'META-INF/*')
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/gifmaker.ap_" --extra-packages "$extra"
