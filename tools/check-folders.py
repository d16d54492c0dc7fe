#!/usr/bin/env python3
"""Compile check of folders of src/main/java, without Maven, on top of the folders the build
already lists (app/pom.xml, the <source>${src}/...</source> lines) and stubs/.

usage: python3 tools/check-folders.py [--out DIR] FOLDER...     (FOLDER relative to src/main/java)
Prints the compiler's errors of the given folders and the count per folder; exits 1 on any error.
Needs one `mvn -q compile` and tools/kc.sh's jar class path file first (see tools/kc.sh).
"""
import collections, glob, os, re, shutil, subprocess, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
args = sys.argv[1:]
out = "/tmp/check-folders-%d" % os.getpid()
if args[:1] == ["--out"]:
    out, args = args[1], args[2:]
want = [a.strip("/") for a in args]
listed = re.findall(r"<source>\$\{src\}/([^<]+)</source>", open("app/pom.xml").read())
folders = sorted(set(listed) | set(want))


def sources(f):
    d = "src/main/java/" + f
    if f == "com/ixlelia/lhgroupapp":  # the files directly in it; its subfolders are folders of their own
        return [os.path.join(d, x) for x in sorted(os.listdir(d)) if x.endswith((".kt", ".java"))]
    return [d]


def java_files(paths):
    for p in paths:
        if p.endswith(".java"):
            yield p
        elif os.path.isdir(p):
            for dp, _, fn in os.walk(p):
                yield from (os.path.join(dp, x) for x in fn if x.endswith(".java"))


def owner(path):
    d = os.path.dirname(path[len("src/main/java/"):]) if path.startswith("src/main/java/") else None
    best = None
    for f in folders:
        if d == f or (f != "com/ixlelia/lhgroupapp" and d and d.startswith(f + "/")):
            best = f if best is None or len(f) > len(best) else best
    return best or path.split("/")[0]


paths = [p for f in folders for p in sources(f)] + (["stubs"] if os.path.isdir("stubs") else [])
shutil.rmtree(out, ignore_errors=True)
errs = collections.Counter()
r = subprocess.run(["tools/kc.sh", out + "/k"] + paths, capture_output=True, text=True)
lines = r.stdout.splitlines()
if r.returncode == 0:
    jars = [j for j in open("aar-deps/target/jar-classpath.txt").read().strip().split(":") if j.endswith(".jar")]
    aall = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    jf = list(java_files(paths)) + glob.glob("app/target/generated-sources/r/**/*.java", recursive=True)
    os.makedirs(out, exist_ok=True)
    open(out + "/java-files", "w").write("\n".join(jf))
    r = subprocess.run(["javac", "-nowarn", "-proc:none", "-d", out + "/j", "-cp",
                        ":".join([out + "/k", "aar-deps/target/classes"] + jars + [aall]), "@" + out + "/java-files"],
                       capture_output=True, text=True)
    lines = r.stderr.splitlines()
shown = []
for i, l in enumerate(lines):
    if ": error:" in l:
        errs[owner(l.split(":")[0])] += 1
        shown.append(l)
    elif shown and not l.startswith(("src/", "stubs/", "/")) and len(shown) < 100000:
        shown.append(l)
print("\n".join(shown))
if r.returncode and not errs:
    print("\n".join(lines[-40:]))
print("errors per folder:", dict(errs) or "none", "| build folders failing:", sorted(set(errs) & set(listed)) or "none")
sys.exit(1 if r.returncode else 0)
