#!/usr/bin/env python3
"""Gradle-like resolver for AndroidX/Google POMs (highest version wins, exact
ranges '[x]' treated as x, POM dependencyManagement honoured) that prints a flat
Maven <dependency> list: every artifact of the closure, with its real type
(aar/jar) and an exclusion of *:*, so Maven itself resolves nothing transitively.

usage: aarlock.py g:a:v[:type] ... [--pin g:a:v ...] [--skip g:a ...] > deps.xml
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = os.environ["REPO"]  # the Maven repository URL this machine uses: mvn help:effective-settings shows it
CACHE = os.environ.get("POMCACHE", os.path.expanduser("~/.cache/aarlock"))
NS = {"m": "http://maven.apache.org/POM/4.0.0"}


def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        return open(f, "rb").read()
    try:
        data = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except Exception as e:
        return None
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "wb").write(data)
    return data


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:  # alpha < beta < rc < release
            rank = {"alpha": 0, "beta": 0, "rc": 0, "dev": 0}.get(re.sub(r"\d+", "", p.lower()), 1)
            out.append((rank, 0, p))
    return out + [(1, 0, "")]


def txt(e, t):
    x = e.find("m:" + t, NS)
    return x.text.strip() if x is not None and x.text else None


POMS = {}


def pom(g, a, v):
    k = (g, a, v)
    if k in POMS:
        return POMS[k]
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    if data is None:
        raise SystemExit(f"POM not served: {g}:{a}:{v}")
    r = ET.fromstring(data)
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    mgmt, own = {}, {}
    par = r.find("m:parent", NS)
    if par is not None:
        pp = pom(txt(par, "groupId"), txt(par, "artifactId"), txt(par, "version"))
        props.update(pp["props"]); mgmt.update(pp["mgmt"])
        props["project.parent.version"] = txt(par, "version")
        props.update({"project.version": v, "project.groupId": g, "pom.version": v})
    pe = r.find("m:properties", NS)
    if pe is not None:
        for c in pe:
            props[c.tag.split("}")[1]] = (c.text or "").strip()

    def sub(s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    for d in r.findall("m:dependencyManagement/m:dependencies/m:dependency", NS):
        dg, da, dv = sub(txt(d, "groupId")), sub(txt(d, "artifactId")), sub(txt(d, "version"))
        if txt(d, "scope") == "import":
            mgmt.update(pom(dg, da, dv)["mgmt"])
        else:
            mgmt[(dg, da)] = dv
            own[(dg, da)] = dv.strip("[]()").split(",")[0]
    deps = []
    for d in r.findall("m:dependencies/m:dependency", NS):
        if txt(d, "optional") == "true" or txt(d, "scope") in ("test", "provided", "system"):
            continue
        dg, da = sub(txt(d, "groupId")), sub(txt(d, "artifactId"))
        dv = sub(txt(d, "version")) or mgmt.get((dg, da))
        if dv is None:
            raise SystemExit(f"no version for {dg}:{da} in {g}:{a}:{v}")
        dv = dv.strip("[]()").split(",")[0]
        excl = {(txt(x, "groupId"), txt(x, "artifactId")) for x in d.findall("m:exclusions/m:exclusion", NS)}
        deps.append((dg, da, dv, excl))
    res = {"packaging": txt(r, "packaging") or "jar", "deps": deps, "props": props, "mgmt": mgmt, "own": own}
    POMS[k] = res
    return res


def main(argv):
    roots, pins, skip, mode, cons = [], {}, set(), "root", {}
    for x in argv:
        if x in ("--pin", "--skip", "--bom"): mode = x[2:]; continue
        p = x.split(":")
        if mode == "root": roots.append((p[0], p[1], p[2]))
        elif mode == "bom": cons.update(pom(p[0], p[1], p[2])["own"])
        elif mode == "pin": pins[(p[0], p[1])] = p[2]
        else: skip.add((p[0], p[1]))
    sel = dict(pins)
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
    while True:
        # walk the graph with the currently selected versions; bump to highest seen
        changed, seen, stack, edges = False, set(), [(g, a, ()) for g, a, _ in roots], {}
        for ga in list(sel):
            if ga in cons and ga not in pins and vkey(cons[ga]) > vkey(sel[ga]):
                sel[ga] = cons[ga]; changed = True
        while stack:
            g, a, excl = stack.pop()
            if (g, a) in seen or (g, a) in skip:
                continue
            seen.add((g, a))
            if (g, a) in cons and (g, a) not in pins and vkey(cons[(g, a)]) > vkey(sel[(g, a)]):
                sel[(g, a)] = cons[(g, a)]; changed = True
            p = pom(g, a, sel[(g, a)])
            for ga, cv in p["own"].items():  # Gradle-style constraints published as dependencyManagement
                if ga not in cons or vkey(cv) > vkey(cons[ga]):
                    cons[ga] = cv
            for dg, da, dv, dex in p["deps"]:
                if (dg, da) in excl or (dg, "*") in excl:
                    continue
                if (dg, da) not in pins and ((dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)])):
                    sel[(dg, da)] = dv; changed = True
                stack.append((dg, da, frozenset(excl) | dex))
        if not changed:
            break
    out = []
    for g, a in sorted(seen):
        v = sel[(g, a)]
        pk = pom(g, a, v)["packaging"]
        typ = "aar" if pk == "aar" else ("pom" if pk == "pom" else "jar")
        if typ == "pom":
            continue
        ext = typ
        if fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}.sha1") is None:
            print(f"<!-- WARNING not served: {g}:{a}:{v}:{ext} -->", file=sys.stderr)
        out.append(f"""    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"""
                   + (f"<type>{typ}</type>" if typ != "jar" else "")
                   + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print("\n".join(out))
    print(f"<!-- {len(out)} artifacts -->", file=sys.stderr)


if __name__ == "__main__":
    main(sys.argv[1:])
