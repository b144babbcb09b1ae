#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml): copies src/main/java into
# $TARGET/staged/java, the tree that javac compiles, leaving out the first-commit files of the
# parts that are not in the build yet (build/parts-out.txt, one path a line, '#' for comments).
# javac's -sourcepath then sees only what is staged, so the included set stays closed.
set -euo pipefail
BASEDIR=${BASEDIR:-$(pwd)}
TARGET=${TARGET:-$BASEDIR/target}
OUT=$TARGET/staged/java
LIST=${PARTS_OUT:-$BASEDIR/build/parts-out.txt}
rm -rf "$OUT" && mkdir -p "$OUT"
cp -a "$BASEDIR/src/main/java/." "$OUT/"
if [ -f "$LIST" ]; then
  grep -v '^\s*\(#\|$\)' "$LIST" | sed 's#^src/main/java/##' | (cd "$OUT" && xargs -r rm -f)
fi
