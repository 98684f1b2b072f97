#!/usr/bin/env bash
# helper type-check: bash build/check.sh File.java ...  (compiles into a temp dir; reports errors)
cd /work/main
out=$(mktemp -d)
javac -nowarn -encoding UTF-8 --release 8 -Xmaxerrs 2000 -proc:none -d "$out" -cp "$(cat target/cp.txt)" \
  -sourcepath src/main/java:stubs/java:stubs/server/java:target/generated-sources/r "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"
