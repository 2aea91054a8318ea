#!/usr/bin/env python3
"""Rewrites the unpacked AARs' values for Debian's aapt (v1), which reads no <id> tag, no <macro> no
attribute named twice in one declare-styleable: <id name> becomes <item type="id" name>, each macro's
value replaces its @macro/ references, folders for a level above 29 (framework-res's) go, an
@id/ outside values becomes @+id/, a <dimen> in % becomes an <item type="dimen">, and a repeated attr in a styleable is kept once, android: attrs in a styleable take no format, and
android:lStar (level 31) becomes a local attr android_lStar, which keeps the R field that core reads."""
import glob, re, shutil, sys

root = sys.argv[1]
for d in glob.glob(f"{root}/*/res/*-v*"):
    v = re.search(r"-v(\d+)$", d)
    if v and int(v.group(1)) > 29:
        shutil.rmtree(d)
files = glob.glob(f"{root}/*/res/**/*.xml", recursive=True)
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding="utf-8").read(), re.S):
        macros[name] = value.strip()

def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith("/>"):
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)

for f in files:
    s = open(f, encoding="utf-8").read()
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    if "/values" not in f:
        t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s:
        open(f, "w", encoding="utf-8").write(t)
