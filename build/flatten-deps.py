#!/usr/bin/env python3
"""Resolves the app's Android dependencies from Maven Central into one flat list.

Gradle-made POMs name AAR dependencies without <type>aar</type> and pin siblings with ranges,
which Maven cannot follow. This reads build/deps.txt (group:artifact:version, one a line: the
direct dependencies, whose versions win), walks their POMs, takes the highest version asked for
anything else, and prints <dependency> entries with the right type and no transitive resolution,
to paste between the markers in pom.xml.
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = "/tmp/pomcache"
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path.replace("/", "_"))
    if os.path.exists(local):
        return open(local, "rb").read() or None
    try:
        data = urllib.request.urlopen(f"{REPO}/{path}", timeout=60).read()
    except Exception:
        data = b""
    open(local, "wb").write(data)
    return data or None


def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r"[.\-]", v)]


def pom(g, a, v):
    data = fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    return ET.fromstring(data) if data else None


def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


def props_of(root):
    p = {}
    pr = root.find(NS + "properties")
    if pr is not None:
        for c in pr:
            p[c.tag.replace(NS, "")] = (c.text or "").strip()
    p["project.version"] = text(root, "version") or ""
    return p


def subst(s, p):
    return re.sub(r"\$\{([^}]+)\}", lambda m: p.get(m.group(1), m.group(0)), s) if s else s


def main():
    direct = {}
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if line:
            g, a, v = line.split(":")[:3]
            direct[(g, a)] = v
    skip = {tuple(x.split(":")) for x in sys.argv[2:]}
    want = dict(direct)
    seen = set()
    queue = list(direct.items())
    types = {}
    while queue:
        (g, a), v = queue.pop()
        if (g, a, v) in seen:
            continue
        seen.add((g, a, v))
        root = pom(g, a, v)
        if root is None:
            print(f"<!-- no pom {g}:{a}:{v} -->", file=sys.stderr)
            continue
        pk = text(root, "packaging") or "jar"
        types[(g, a)] = "aar" if pk == "aar" or (pk != "pom" and not fetch_exists(g, a, v, "jar")) else ("pom" if pk == "pom" else "jar")
        props = props_of(root)
        deps = root.find(NS + "dependencies")
        if deps is None:
            continue
        for d in deps:
            dg, da = text(d, "groupId"), text(d, "artifactId")
            dv = subst(text(d, "version"), props)
            scope = text(d, "scope") or "compile"
            if scope not in ("compile", "runtime") or text(d, "optional") == "true" or not dv:
                continue
            if (dg, da) in skip:
                continue
            dv = dv.strip("[]()").split(",")[0]
            if (dg, da) in direct:
                dv = direct[(dg, da)]
            elif (dg, da) in want and vkey(want[(dg, da)]) >= vkey(dv):
                dv = want[(dg, da)]
            want[(dg, da)] = dv
            queue.append(((dg, da), dv))
    for (g, a), v in sorted(want.items()):
        t = types.get((g, a), "jar")
        if t == "pom":
            continue
        tt = "<type>aar</type>" if t == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{tt}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")


def fetch_exists(g, a, v, ext):
    path = f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"
    local = os.path.join(CACHE, "exists_" + path.replace("/", "_"))
    if os.path.exists(local):
        return open(local).read() == "1"
    try:
        req = urllib.request.Request(f"{REPO}/{path}", method="HEAD")
        ok = urllib.request.urlopen(req, timeout=60).status == 200
    except Exception:
        ok = False
    open(local, "w").write("1" if ok else "0")
    return ok


if __name__ == "__main__":
    main()
