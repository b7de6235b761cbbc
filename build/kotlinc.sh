#!/usr/bin/env bash
# Kotlin step of the Maven build: compiles the .kt files of target/src (with the Java sources,
# stubs/ and R beside them for reference) before javac runs. kotlinc leaves its own output
# directory off the class path, so it writes to target/kotlin-classes, copied into target/classes.
set -euo pipefail
cd "$BASE"
rm -rf "$OUT/kotlin-classes"
[ -n "$(find "$OUT/src" -name '*.kt' | head -1)" ] || exit 0
java -cp "$OUT/tools/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -cp "$OUT/classes:$CLASSPATH_COMPILE" -d "$OUT/kotlin-classes" \
  "$OUT/src" stubs "$OUT/generated-sources/r"
cp -r "$OUT/kotlin-classes/." "$OUT/classes/"
