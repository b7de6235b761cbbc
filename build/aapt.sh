#!/usr/bin/env bash
# Android resource step of the Maven build (no Android SDK here): unpacks the AARs onto the
# class path, links res/ with Debian's aapt into R.java (final ids) and target/resources.ap_,
# writes an R for each library package, and points Robolectric at the manifest and .ap_.
set -euo pipefail
cd "$BASE"
AAR_DIR="$OUT/aar"; ASSETS="$OUT/assets"; GEN="$OUT/generated-sources/r"
rm -rf "$AAR_DIR" "$ASSETS" "$GEN" "$OUT/src"
mkdir -p "$AAR_DIR" "$ASSETS" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/src"

unpack() { # aar, classes dir
  local aar="$1" dest="$2" name; name=$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$AAR_DIR/$name"
  case "$name" in refresh-*) # built for the support library: jetify its classes
    java -cp "$OUT/tools/*" "$BASE/build/Jetify.java" "$AAR_DIR/$name/classes.jar" "$AAR_DIR/$name/jetified.jar"
    mv "$AAR_DIR/$name/jetified.jar" "$AAR_DIR/$name/classes.jar" ;;
  esac
  [ -f "$AAR_DIR/$name/classes.jar" ] && unzip -qo "$AAR_DIR/$name/classes.jar" -d "$dest"
  for j in "$AAR_DIR/$name"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  echo "$name"
}
RES_ARGS=(); LIBS=()
IFS=':' read -ra MAIN <<< "${AAR_MAIN:-}"
for aar in "${MAIN[@]}"; do
  [ -n "$aar" ] || continue
  name=$(unpack "$aar" "$OUT/classes")
  d="$AAR_DIR/$name"
  [ -d "$d/res" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done
IFS=':' read -ra TEST <<< "${AAR_TEST:-}"
for aar in "${TEST[@]}"; do [ -n "$aar" ] && unpack "$aar" "$OUT/test-classes" >/dev/null; done
find "$OUT/classes" "$OUT/test-classes" -name module-info.class -delete
[ -d src/main/assets ] && cp -r src/main/assets/. "$ASSETS/"

# aapt 1 cannot read some aapt2-era syntax in library resources
find "$AAR_DIR" -path '*/res/values*/*.xml' -exec sed -i \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"/>#<attr name="\1"/>#g' \
  -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"/>#<attr name="\1"/>#g' {} +
find "$AAR_DIR" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

printf '%s\n' "${RES_ARGS[@]}" > "$OUT/aar-res.txt"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res "${RES_ARGS[@]}" \
  -A "$ASSETS" -J "$GEN" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"

# R for each library package: its own symbols, with the app's final ids
for d in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; val[key] = $0; next }
    { key = $2 " " $3; if (key in val) want[$2] = want[$2] val[key] "\n" }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in want) {
        print "  public static final class " t " {"
        n = split(want[t], lines, "\n")
        for (i = 1; i <= n; i++) {
          if (lines[i] == "") continue
          split(lines[i], f, " ")
          v = lines[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (f[1] == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " f[3] " = {" v "};" }
          else print "    public static final int " f[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
    }' "$OUT/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# target/src mirrors src/main/java without the files that do not compile yet (the pom's compiler
# excludes and kotlin.excludes), so that neither kotlinc nor javac sees them
EXCLUDES=" ${KT_EXCLUDES:-} $(sed -n 's#.*<exclude>\(.*\)</exclude>.*#\1#p' pom.xml | tr '\n' ' ') "
(cd src/main/java && find . -name '*.java' -o -name '*.kt') | while read -r f; do
  rel=${f#./}
  case "$EXCLUDES" in *" $rel "*) continue ;; esac
  mkdir -p "$OUT/src/$(dirname "$rel")"
  ln -s "$BASE/src/main/java/$rel" "$OUT/src/$rel"
done

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
