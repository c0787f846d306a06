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
  rm -rf $T/aar/* $T/classes && mkdir -p $T/classes
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aar/$name
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d $T/classes -x 'META-INF/*' || [ $? -eq 11 ]; fi
      # kotlinc finds a library's top-level functions (lifecycleScope, repeatOnLifecycle) through these.
      if [ -f "$jar" ]; then unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d $T/classes || [ $? -eq 11 ]; fi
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
  (cd $T/classes && find . -type f | sort) > $T/aar/.classes-list
  touch $stamp
fi
# Every compile starts from the libraries' classes alone: a file moved out of the build must not
# leave its classes behind for the others to compile against.
(cd $T/classes && find . -type f | sort) | comm -23 - $T/aar/.classes-list | (cd $T/classes && xargs -r rm -f)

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
# aapt v1 has no navigation resource type and refuses res/navigation: it reads a copy of
# src/main/res in which the graphs are xml resources and layouts name them @xml/; R.navigation is
# added below as an alias of those ids.
res=(); navs=()
rm -rf $T/res-app
if [ -z "${skip_aapt:-}" ] && [ -d src/main/res ]; then
  cp -r src/main/res $T/res-app
  if [ -d $T/res-app/navigation ]; then
    navs=($(cd $T/res-app/navigation && ls *.xml))
    mkdir -p $T/res-app/xml
    mv $T/res-app/navigation/*.xml $T/res-app/xml/
    rmdir $T/res-app/navigation
    grep -l '@navigation/' $T/res-app/layout*/*.xml | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  res=(-S $T/res-app)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
if [ -z "${skip_aapt:-}" ]; then
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml "${res[@]}" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" -F $T/resources.ap_

# R.navigation.<graph> = R.xml.<graph> for each staged navigation graph.
if [ ${#navs[@]} -gt 0 ]; then
  python3 - $T/generated-sources/r/vn/zennorex/app/R.java "${navs[@]%.xml}" <<'PY'
import re, sys, pathlib
r = pathlib.Path(sys.argv[1]); s = r.read_text()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", s, re.S).group(1)
names = sys.argv[2:]
ids = {n: re.search(r"public static final int %s\s*=\s*(\w+);" % n, xml).group(1) for n in names}
cls = "    public static final class navigation {\n" + "".join(
    "        public static final int %s=%s;\n" % (n, ids[n]) for n in names) + "    }\n"
r.write_text(s.replace("    public static final class xml {", cls + "    public static final class xml {", 1))
PY
fi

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
