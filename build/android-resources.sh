#!/usr/bin/env bash
# Android resource step of the Maven build (phase generate-sources), run from the project root:
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes in
# target/classes, rewrites their res/ for Debian's aapt (v1, framework API 29), builds R for the
# app and every library with aapt, and tells Robolectric where the resources and manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "Installing Debian's aapt and android-framework-res" >&2
  { apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null; } \
    || { echo "install Debian's aapt and android-framework-res (apt-get) and build again" >&2; exit 1; }
fi
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

stamp=$T/aar/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aars -newer $stamp -name '*.aar' | head -1)" ]; then
  rm -rf $T/aar/*
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d $T/classes -x 'META-INF/*' 'META-INF/*.kotlin_module' || [ $? -eq 11 ]; unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; fi
    done
    if [ -d "$d/res" ]; then
      # aapt v1 reads neither API 30+ folders nor the newer value syntax: rewrite the copies.
      rm -rf "$d"/res/*-v3[0-9]*
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e '/<attr name="android:lStar"\s*\/>/d' -e 's# android:lStar="[^"]*"##g'
      find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  done
  touch $stamp
fi

args=(); pkgs=()
for d in $T/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
# R classes the player SDK's own packages read.
pkgs+=(com.branovex.sdk com.branovex.sdk.thumbs com.branovex.sdk.subtitles)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'vn.zennorex.app' | paste -sd: -)

# aapt again only when the manifest, res/, assets or an AAR changed.
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res src/main/assets $stamp -newer $T/resources.ap_ 2>/dev/null | head -1)" ] \
   && [ -n "$(find $T/generated-sources/r -name R.java | head -1)" ]; then
  skip_aapt=1
fi
res=()
[ -d src/main/res ] && res=(-S src/main/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
if [ -z "${skip_aapt:-}" ]; then
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res[@]}" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" -F $T/resources.ap_

# androidx.core >= 1.7 reads ColorStateListItem_android_lStar: put android:lStar (0x0101054d)
# back at index 2 of each generated ColorStateListItem and renumber that styleable's indexes.
python3 - $T/generated-sources/r <<'PY'
import re, sys, pathlib
for f in pathlib.Path(sys.argv[1]).rglob("R.java"):
    s = f.read_text()
    m = re.search(r"public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};", s)
    if not m or "0x0101054d" in m.group(1):
        continue
    ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
    ids.insert(2, "0x0101054d")
    s = s.replace(m.group(0), "public static final int[] ColorStateListItem = {\n            " + ", ".join(ids) + "\n        };")
    def renum(mm):
        i = int(mm.group(2))
        return f"public static final int ColorStateListItem_{mm.group(1)} = {i + 1 if i >= 2 else i};"
    s = re.sub(r"public static final int ColorStateListItem_(\w+) = (\d+);", renum, s)
    s = s.replace("public static final int[] ColorStateListItem = {", "public static final int ColorStateListItem_android_lStar = 2;\n        public static final int[] ColorStateListItem = {", 1)
    f.write_text(s)
PY
fi

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=vn.zennorex.app
PROPS
