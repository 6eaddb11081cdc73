#!/usr/bin/env bash
# Runs Debian's aapt (v1) over src/main/res plus the res/ of every unpacked AAR.
# Usage: aapt.sh <basedir> <build-dir>
# Makes <build-dir>/generated-sources/r: R for the app's package, for each own package whose code imports its
# own R, and for each AAR package; R2 (ButterKnife's constants) as copies of R; and <build-dir>/resources.ap_.
# com.zq.zlib and com.android.databinding.library ship their R in the source (their values are pinned in public.xml).
set -euo pipefail
BASEDIR=$1
BUILD=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAR_DIR="$BUILD/aar/main"
GEN="$BUILD/generated-sources/r"
APP=com.business.zhi20.v2
OWN=(com.example.commonlib com.elvato.commercialcollege com.elvato.interactiveslives com.ixsatix.editor.image)
SHIPPED=" com.zq.zlib com.android.databinding.library "

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

res_args=(-S "$BASEDIR/src/main/res")
extra_pkgs=("${OWN[@]}")
while IFS= read -r manifest; do
  d=$(dirname "$manifest")
  pkg=$(tr '\n' ' ' < "$manifest" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    if [ -n "$pkg" ] && [[ "$SHIPPED" != *" $pkg "* ]]; then extra_pkgs+=("$pkg"); fi
  fi
done < <(find "$AAR_DIR" -path "*/exploded/AndroidManifest.xml" 2>/dev/null | LC_ALL=C sort)

[ -d "$BASEDIR/src/main/assets" ] && res_args+=(-A "$BASEDIR/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
extra=$(IFS=:; echo "${extra_pkgs[*]}")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$BUILD/resources.ap_"
# the app's Manifest class ships in the source; the other packages need none
find "$GEN" -name Manifest.java -delete
# javac recompiles only changed sources: when resource ids move, drop the app's compiled classes, which inline them
sum=$(cat $(find "$GEN" -name R.java | LC_ALL=C sort) | md5sum)
if [ "$sum" != "$(cat "$BUILD/r.md5" 2>/dev/null)" ]; then
  rm -rf "$BUILD"/classes/{com/business,com/example,com/elvato,com/ixsatix,com/zq,com/lorvodex} \
    "$BUILD/classes/android/databinding/DataBinderMapperImpl.class"
  echo "$sum" > "$BUILD/r.md5"
fi
for pkg in "$APP" com.example.commonlib; do
  dir="$GEN/${pkg//.//}"
  sed -e 's/\bclass R\b/class R2/' -e 's/\bprivate R()/private R2()/' "$dir/R.java" > "$dir/R2.java"
done
