#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar/{main,test}: their classes go to target/classes and
# target/test-classes, as Maven puts no AAR on a class path. Then packages src/main/res (with the unpacked AARs' res) by Debian's aapt into target/carbox-resources.apk,
# writes the AARs' R classes (the app keeps its committed R.java) and Robolectric's test_config.properties.
# Usage: aapt-package.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
for scope in main test; do
  out=$target/classes; [ $scope = test ] && out=$target/test-classes
  mkdir -p "$out"
  for file in "$target/aar/$scope"/*.aar; do
    [ -e "$file" ] || continue
    dir=${file%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$file")
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$dir/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  done
done
aars=$target/aar/main
# The AARs' values are written for aapt2: give aapt (v1) its forms of the same declarations
# (<item type="id"> for <id>, android: attributes referred to without a format of their own, and
# layouts' ids that are referred to before they are declared).
python3 - "$aars" <<'PY'
import glob, re, sys
for path in glob.glob(sys.argv[1] + "/*/res/values*/*.xml") + glob.glob(sys.argv[1] + "/*/res/layout*/*.xml"):
    text = open(path, encoding="utf-8").read()
    fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = fixed.replace('"@id/', '"@+id/')
    fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    if fixed != text:
        open(path, "w", encoding="utf-8").write(fixed)
PY
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
args=(); packages=()
for aar in "$aars"/*/; do
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" \
  -F "$target/carbox-resources.apk" -J "$gen" ${extra:+--extra-packages "$extra"}
python3 "$base/tools/res-type-ids.py" "$target/carbox-resources.apk" "$base/src/main/java/com/zallavik/appex/R.java" "$gen"
rm -f "$gen/com/zallavik/appex/R.java"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/carbox-resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.zallavik.appex
PROPS
