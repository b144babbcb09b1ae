#!/usr/bin/env bash
# Run by exec-maven-plugin in the generate-sources phase (see pom.xml), after
# maven-dependency-plugin (copy-dependencies, includeTypes=aar) has copied every AAR to
# target/aar/main/<groupId>.<artifactId>.aar (compile+runtime) and target/aar/all/ (all scopes).
#
#  0. explodes each AAR into target/aar/exploded/<groupId>.<artifactId>/ and rewrites the few
#     aapt2-only forms of its res/ that aapt 1 rejects (aapt1_compat below);
#  1. copies the classes of every main AAR (classes.jar + libs/*.jar) into target/classes,
#     and those of test-only AARs (androidx.test:monitor, ...) into target/test-classes;
#  2. runs aapt (v1, Debian) over the app's res/ plus every AAR's res/, generating R.java for the
#     app package, for every library package and for the extra packages (same ids everywhere),
#     and the resource package target/resources.ap_ that Robolectric loads.
#
# Environment (set by the pom): AAPT FRAMEWORK_RES APP_PACKAGE EXTRA_PACKAGES BASEDIR TARGET
# Needs: aapt, android-framework-res, unzip, perl (Debian packages).
set -euo pipefail

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
APP_PACKAGE=${APP_PACKAGE:?}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-}

MAIN_AARS=$TARGET/aar/main          # *.aar of compile+runtime scope (dependency:copy-dependencies)
ALL_AARS=$TARGET/aar/all            # *.aar of every scope, incl. test (androidx.test:monitor, ...)
EXPLODED=$TARGET/aar/exploded       # <groupId>.<artifactId>/{classes.jar,res/,R.txt,AndroidManifest.xml,...}
GEN=$TARGET/generated-sources/r
AP=$TARGET/resources.ap_
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN"

# AARs are built by aapt2, whose values.xml uses a few forms that aapt 1 rejects. Normalise them:
#   <id name="x"/>                          -> <item type="id" name="x"/>    ("Found tag id where item is expected")
#   <attr format="float" name="android:x"/> -> <attr name="android:x"/>      ("Attribute android:x has already been defined")
#   <dimen name="x">30%</dimen>             -> <item name="x" type="dimen">30%</item>  ("Fraction types not allowed")
#   forward @id/x references (x declared by a later @+id/x): declare every id of R.txt up front
#                                                                            ("No resource found that matches the given name")
aapt1_compat() {
  [ -d "$1/res" ] || return 0
  # framework-res.apk is API 29: resources qualified -v30 and up may use newer @android: symbols; drop them
  find "$1/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' \
    -printf 'android-res.sh: dropping %p (API > 29)\n' -exec rm -rf {} +
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
  '
  if [ -s "$1/R.txt" ]; then
    # ids already declared in values*/ must not be declared twice ("Resource entry x is already defined")
    declared=$(cat "$1"/res/values*/*.xml 2>/dev/null | perl -ne 'while (/<item\b[^>]*>/g) { my $t=$&; print "$1\n" if $t =~ /type="id"/ && $t =~ /name="([^"]+)"/ }' | sort -u)
    mkdir -p "$1/res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      awk '$2=="id"{print $3}' "$1/R.txt" | sort -u | comm -23 - <(printf '%s\n' "$declared") \
        | awk '{printf "    <item type=\"id\" name=\"%s\"/>\n", $1}'
      echo '</resources>'; } > "$1/res/values/zz_aapt1_ids.xml"
  fi
}

# ---------------------------------------------------------------- 1. AAR classes
# Explode each AAR (once, or when the .aar is newer), then copy its classes to the right output dir.
mkdir -p "$EXPLODED"
changed=0
for a in "$ALL_AARS"/*.aar; do
  n=$(basename "$a" .aar); d=$EXPLODED/$n
  if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"; aapt1_compat "$d"; touch "$d"; changed=1
  fi
done
stamp=$TARGET/aar/.classes.stamp
if [ $changed = 1 ] || [ ! -f "$stamp" ] || [ ! -d "$TARGET/classes/androidx" ]; then
  for a in "$ALL_AARS"/*.aar; do
    n=$(basename "$a" .aar); d=$EXPLODED/$n
    out=$TARGET/test-classes; [ -f "$MAIN_AARS/$n.aar" ] && out=$TARGET/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
  rm -f "$TARGET/classes/META-INF/MANIFEST.MF" "$TARGET/test-classes/META-INF/MANIFEST.MF"
  touch "$stamp"
fi

# ---------------------------------------------------------------- 2. aapt
res_args=(-S "$APP_RES")
pkgs=()
for a in "$MAIN_AARS"/*.aar; do
  d=$EXPLODED/$(basename "$a" .aar)/
  m="$d"AndroidManifest.xml
  [ -f "$m" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    res_args+=(-S "${d}res")
    pkgs+=("$p")          # only libraries with resources reference their own R
  fi
done
[ -n "$EXTRA_PACKAGES" ] && pkgs+=(${EXTRA_PACKAGES//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd:)

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# Regenerate only if some input is newer than the resource package.
if [ -f "$AP" ] && [ -z "$(find "$MANIFEST" "$APP_RES" "${asset_args[@]:1}" "$MAIN_AARS" "$BASEDIR/pom.xml" -newer "$AP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -rf "$GEN" && mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -F "$AP"
set +x
# aapt writes a Manifest.java beside R for the declared permission; the project has its own
# com.dalmelor.exchanges.Manifest, which must compile once.
find "$GEN" -name Manifest.java -delete
