#!/usr/bin/env bash
# Builds the native stand-in stubs/jni/PICOOCBT.c into target/native/libPICOOCBT.so (loaded through
# java.library.path). Argument: the JDK's home, whose include/ has the JNI headers.
set -eu
cd "$(dirname "$0")/.."
mkdir -p target/native
out=target/native/libPICOOCBT.so
[ "$out" -nt stubs/jni/PICOOCBT.c ] && exit 0
gcc -shared -fPIC -O2 -I"$1/include" -I"$1/include/linux" -o "$out" stubs/jni/PICOOCBT.c -lm
