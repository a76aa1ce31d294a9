#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the AARs' classes into target/classes and links the app's and
# the AARs' resources with Debian's aapt2 into target/resources.ap_, the apk that Robolectric reads.
# Ids are pinned from the checked-in R.java files, whose R classes are the ones compiled.
set -euo pipefail
T=target; R=$T/generated-sources/r
rm -rf $T/res $R; mkdir -p $T/res $T/classes/com/android/tools $T/tmp $R
overlays=(); pkgs=(); i=0
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$T/res/$n
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf $T/res/x; unzip -qo "$jar" -d $T/res/x
    for m in $T/res/x/META-INF/*.kotlin_module; do [ -f "$m" ] && mv "$m" "${m%.kotlin_module}-$((i++)).kotlin_module"; done
    cp -r $T/res/x/. $T/classes/
  done
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d.zip"; overlays+=(-R "$d.zip"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"); fi
done
awk '/static final class/ { type = $5 }
  /public static int .* = 0x/ && type != "styleable" { name = $4; if (type == "style") gsub("_", ".", name)
    sub(";", "", $6); print "com.belleria.timenote:" type "/" name " = " $6 }' \
  src/main/java/com/belleria/timenote/R.java src/main/java/androidx/recyclerview/R.java > $T/res/ids.txt
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${overlays[@]}" -R $T/res/app.zip -o $T/resources.ap_ --stable-ids $T/res/ids.txt \
  --java $R --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm $R/com/belleria/timenote/R.java $R/androidx/recyclerview/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belleria.timenote\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
