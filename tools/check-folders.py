#!/usr/bin/env python3
"""Compile check of folders of src/main/java, without Maven, together with the folders the build
already lists (app/folders.txt) and stubs/.

usage: python3 tools/check-folders.py [--out DIR] FOLDER...
FOLDER is relative to src/main/java, with its subfolders; FOLDER/* for the files directly in it; or a .kt/.java file; @LIST for the
lines of the file LIST.
Prints the compiler's errors and the count per folder; exits 1 on any error.
Needs one `mvn -q compile` first and tools/kc.sh's jar class path file (see tools/kc.sh).
"""
import collections, glob, os, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
args = sys.argv[1:]
out = "/tmp/check-folders-%d" % os.getpid()
if args[:1] == ["--out"]:
    out, args = args[1], args[2:]
args = [l.strip() for a in args for l in (open(a[1:]).read().split() if a.startswith("@") else [a])]
want = [a.rstrip("/") if not a.endswith("/*") else a for a in args]
# At most CHECK_SLOTS (default 5) checks run at once on this machine; the others wait for a slot.
import fcntl, time
slots = int(os.environ.get("CHECK_SLOTS", "5"))
while True:
    for i in range(slots):
        slot = open("/tmp/check-folders-slot-%d" % i, "w")
        try:
            fcntl.flock(slot, fcntl.LOCK_EX | fcntl.LOCK_NB)
            break
        except OSError:
            slot.close()
    else:
        time.sleep(5)
        continue
    break
listed = [l.strip() for l in open("app/folders.txt") if l.strip() and not l.startswith("#")]
folders = sorted(set(listed) | set(want))
src = os.path.realpath("src/main/java")


def owner(path):
    real = os.path.realpath(path)
    if not real.startswith(src + "/"):
        return path.split("/")[0] if not real.startswith(top + "/stubs/") else "stubs"
    d = os.path.dirname(real[len(src) + 1:])
    if real[len(src) + 1:] in folders:
        return real[len(src) + 1:]
    best = None
    for f in folders:
        hit = d == f[:-2] if f.endswith("/*") else (d == f or d.startswith(f + "/"))
        if hit and (best is None or len(f) > len(best)):
            best = f
    return best or d


shutil.rmtree(out, ignore_errors=True)
view = out + "/view"
r = subprocess.run(["java", "tools/SourceView.java", "app/folders.txt", "src/main/java", "stubs", view] + want,
                   capture_output=True, text=True)
if r.returncode:
    sys.exit(r.stderr)
errs = collections.Counter()
roots = [p for p in (view + "/kotlin", view + "/java") if os.path.isdir(p)]
r = subprocess.run(["tools/kc.sh", out + "/k"] + roots, capture_output=True, text=True)
lines = r.stdout.splitlines()
if r.returncode == 0:
    jars = [j for j in open("aar-deps/target/jar-classpath.txt").read().strip().split(":") if j.endswith(".jar")]
    aall = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    jf = glob.glob(view + "/java/**/*.java", recursive=True) + glob.glob("app/target/generated-sources/r/**/*.java", recursive=True)
    open(out + "/java-files", "w").write("\n".join(jf))
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-d", out + "/j", "-cp",
                        ":".join([out + "/k", "aar-deps/target/classes"] + jars + [aall]), "@" + out + "/java-files"],
                       capture_output=True, text=True)
    lines = r.stderr.splitlines()
shown = []
for l in lines:
    if ": error:" in l:
        path = l.split(":")[0]
        errs[owner(path)] += 1
        real = os.path.realpath(path)
        shown.append(os.path.relpath(real, top) + l[len(path):] if os.path.exists(path) else l)
    elif shown:
        shown.append(l)
print("\n".join(shown))
if r.returncode and not errs:
    print("\n".join(lines[-40:]))
print("errors per folder:", dict(errs) or "none", "| build folders failing:", sorted(set(errs) & set(listed)) or "none")
sys.exit(1 if r.returncode else 0)
