#!/usr/bin/env bash
# Maven lo llama en generate-sources: pone las clases de los AAR en el class path, hace R y la
# tabla de recursos con el aapt de Debian y le dice a Robolectric donde estan.
set -e
t=target
mkdir -p $t/classes $t/test-aars/classes/com/android/tools $t/generated-sources/r
res=() paquetes=()
for aar in $t/aars/*.aar; do
    a=${aar%.aar}
    unzip -qo $aar -d $a
    [ -f $a/classes.jar ] && unzip -qo $a/classes.jar -d $t/classes
    [ -d $a/res ] && res+=(-S $a/res)
    paquetes+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1))
done
for aar in $t/test-aars/*.aar; do
    unzip -qo $aar classes.jar -d ${aar%.aar}
    unzip -qo ${aar%.aar}/classes.jar -d $t/test-aars/classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages $(IFS=:; echo "${paquetes[*]}") -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-aars/classes/com/android/tools/test_config.properties <<FIN
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=free.cashfre.rubox
FIN
