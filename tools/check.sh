#!/usr/bin/env bash
# Helper-only: compiles a private copy of the tree (so parallel helpers don't share target/).
# Usage: tools/check.sh [name]   -> prints aapt/javac errors
set -u
src=/work/main
dst=/tmp/check-${1:-$$}
mkdir -p "$dst"
rsync -a --delete --exclude target --exclude .git "$src"/ "$dst"/
[ -d "$dst/target/aar-x" ] || true
cd "$dst" && mvn -B -o -q compile 2>&1 | grep -E "ERROR|error:|warning: .*aapt|^/" | sed "s#$dst/##" | head -${LINES_MAX:-150}
