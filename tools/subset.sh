#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources).  Temporary, until the whole tree compiles:
#   subset.sh BASEDIR OUTDIR
# links the files listed in BASEDIR/tools/build-files.d/*.txt (paths or globs under src/main/java,
# one a line, # for comments) into OUTDIR, which the build compiles in place of src/main/java.
set -euo pipefail
BASE=$1; OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
shopt -s nullglob globstar
n=0
for list in "$BASE"/tools/build-files.d/*.txt; do
  while IFS= read -r pat; do
    pat=${pat%%#*}; pat=$(echo "$pat" | xargs)
    [ -n "$pat" ] || continue
    for f in $pat; do
      [ -f "$f" ] || continue
      mkdir -p "$OUT/$(dirname "$f")"
      ln -sf "$BASE/src/main/java/$f" "$OUT/$f"; n=$((n + 1))
    done
  done < "$list"
done
echo "src-subset: $n files"
