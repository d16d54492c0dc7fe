#!/bin/bash
# Compile check without Maven: kotlinc (+ javac) over the given source folders/files against the
# build's class path (aar-deps classes, android-all, generated R, and app/target/classes if built).
# Needs one `mvn -q compile` first (for aar-deps/target/classes and the generated R sources), and the
# jar class path file named below.
# usage: tools/kc.sh OUT_DIR SRC... ; errors go to stdout, exit code is kotlinc's.
set -u
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1; shift
m2=${M2:-$HOME/.m2/repository}
kv=2.4.21
kcp=$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar
for j in kotlin-stdlib kotlin-script-runtime kotlin-daemon-embeddable kotlin-build-tools-api; do kcp=$kcp:$m2/org/jetbrains/kotlin/$j/$kv/$j-$kv.jar; done
kcp=$kcp:$m2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$(ls $m2/org/jetbrains/annotations/13.0/*.jar | head -1)
kcp=$kcp:$(ls $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar | head -1)
aall=$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
# jar dependencies: mvn -q -pl aar-deps dependency:build-classpath -Dmdep.outputFile=target/jar-classpath.txt
jars=$(tr ':' '\n' < "$top/aar-deps/target/jar-classpath.txt" | grep '\.jar$' | paste -sd:)
cp=$top/aar-deps/target/classes:$jars:$aall
[ -n "${EXTRA_CP:-}" ] && cp=$cp:$EXTRA_CP
mkdir -p "$out"
java -Xmx${KC_XMX:-3g} -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
  -Xplugin=$top/app/target/kotlin-plugins/compose-compiler-plugin.jar \
  -Xplugin=$top/app/target/kotlin-plugins/parcelize-compiler-plugin.jar \
  -Xnullability-annotations=@android.annotation:warn -Xskip-prerelease-check ${KC_ARGS:-} \
  -cp "$cp" -d "$out" "$top/app/target/generated-sources/r" "$@" 2>&1 | grep -v "^warning:"
exit ${PIPESTATUS[0]}
