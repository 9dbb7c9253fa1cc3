#!/usr/bin/env python3
"""The Android part of the Maven build, run at generate-sources.

1. Unzips each AAR's classes.jar and libs/*.jar into target/classes, so that kotlinc, javac and
   surefire read them.
2. Lays target/src: a tree of links to the files of src/main/java, less those that
   build/excluded.txt names (parts not yet in the build), and to those of stubs/java (stand-ins and the
   server replacement).
3. Copies each AAR's res, rewritten where Debian's aapt 1 (API 29) can't read it, then runs aapt over
   src/main/AndroidManifest.xml, src/main/res and those copies. It writes target/resources.ap_ and
   R classes into target/src: com.am's, one for each other package of the project that the code
   imports R from, and each AAR's own (its R.txt names, with the app's values).
4. Writes com/android/tools/test_config.properties for Robolectric, and the fonts it draws with.

Usage: android.py PROJECT_DIR FRAMEWORK_RES_APK [BUILD_DIR [INCLUDE,... [NATIVERUNTIME_JAR]]]
INCLUDE paths take folders back in for one build (the longest matching line, excluded or included,
wins), so that a part can be tried before it leaves build/excluded.txt; a path written "-path" leaves
it out of that build instead.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1])
FRAMEWORK = sys.argv[2]
TARGET = os.path.abspath(sys.argv[3]) if len(sys.argv) > 3 else os.path.join(ROOT, "target")
# Maven drops an empty INCLUDE argument, so the jar is told apart by its name.
NATIVERUNTIME_JAR = next((a for a in sys.argv[4:] if a.endswith(".jar")), "")
INCLUDED = [p.strip().rstrip("/") for a in sys.argv[4:] if not a.endswith(".jar") for p in a.split(",") if p.strip()]
CLASSES = os.path.join(TARGET, "classes")
SRC = os.path.join(TARGET, "src")
AAR_DIR = os.path.join(TARGET, "aars")
AAR_RES = os.path.join(TARGET, "aar-res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
JAVA = os.path.join(ROOT, "src/main/java")
APP_PACKAGE = "com.am"
# R classes that the project's code imports under packages of its own.
PROJECT_R_PACKAGES = [
    "com.am.amlmobile", "com.am.aspen", "com.jallenex.mobile.uicomponent", "com.jallenex.cxmobile.lrp",
    "com.jallenex.cxmobile.lrp_profile_aos", "com.jallenex.lsMobile.lsUicomponent", "com.jallenex.cxauthsdk",
    "com.norvitix.sdk.android", "com.sylatix.gateway.android.sdk", "lr.cx_com_mob_ui_component",
    "com.brirara.android",
]
STUBS = os.path.join(ROOT, "stubs/java")


def unzip_classes():
    stamp = os.path.join(CLASSES, ".aar-classes")
    aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar"))
    if os.path.exists(stamp) and open(stamp).read() == "\n".join(aars):
        return
    os.makedirs(CLASSES, exist_ok=True)
    for name in aars:
        with zipfile.ZipFile(os.path.join(AAR_DIR, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with aar.open(entry) as jar_bytes:
                        extract_jar(jar_bytes.read())
    with open(stamp, "w") as f:
        f.write("\n".join(aars))


def extract_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            n = entry.filename
            if entry.is_dir() or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class") \
                    or n.startswith("META-INF/versions/"):
                continue
            jar.extract(entry, CLASSES)


def excluded_paths():
    path = os.path.join(ROOT, "build/excluded.txt")
    out = []
    for line in open(path):
        line = line.split("#", 1)[0].strip()
        if line and not line.startswith("!"):
            out.append(line.rstrip("/"))
    return out


def listed_in():
    """Lines "!path" of build/excluded.txt take a folder back in under a shorter excluded line."""
    path = os.path.join(ROOT, "build/excluded.txt")
    return [l.strip()[1:].rstrip("/") for l in open(path) if l.strip().startswith("!")]


def lay_sources():
    if os.path.isdir(SRC):
        shutil.rmtree(SRC)
    excluded = excluded_paths() + [p[1:] for p in INCLUDED if p.startswith("-")]
    included = listed_in() + [p for p in INCLUDED if not p.startswith("-")]

    def longest(rel, paths):
        return max((len(e) for e in paths if rel == e or rel.startswith(e + "/")), default=-1)
    for d, _, files in list(os.walk(JAVA)) + list(os.walk(STUBS)):
        rel_dir = os.path.relpath(d, STUBS if d.startswith(STUBS) else JAVA)
        for f in files:
            rel = os.path.normpath(os.path.join(rel_dir, f))
            if longest(rel, excluded) > longest(rel, included):
                continue
            dest = os.path.join(SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(d, f), dest)


# ---- resources -------------------------------------------------------------------------------

def framework_names():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+):", out):
        names.add((m.group(1), m.group(2)))
    return names


def rewrite_aar_res(src, dest, fw):
    fw_attrs = {n for t, n in fw if t == "attr"}

    def android_ok(text):
        for t, n in re.findall(r"[@?]android:(\w+)/([\w.]+)", text):
            if (t, n) not in fw:
                return False
        for n in re.findall(r"\bandroid:([\w]+)", text):
            if n not in fw_attrs:
                return False
        return True

    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()

    def inline_macros(text):
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        return re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)

    for d, _, files in os.walk(src):
        folder = os.path.basename(d)
        qual = re.search(r"-v(\d+)(?:-|$)", folder)
        if qual and int(qual.group(1)) >= 30:
            continue
        rel = os.path.relpath(d, src)
        for f in files:
            s = os.path.join(d, f)
            t = os.path.join(dest, rel, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copy(s, t)
                continue
            text = inline_macros(open(s, encoding="utf-8").read())
            if folder.startswith("values"):
                text = rewrite_values(text, android_ok)
            else:
                text = re.sub(r'\s+android:(\w+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in fw_attrs and android_ok(m.group(0)) else "", text)
                text = re.sub(r'(\s+[\w:]+)="[^"]*[@?]android:[^"]*"',
                              lambda m: m.group(0) if android_ok(m.group(0)) else "", text)
                text = text.replace('"@id/', '"@+id/')
            open(t, "w", encoding="utf-8").write(text)


def rewrite_values(text, android_ok):
    text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
    for name in re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text):
        text = text.replace("@dimen/" + name + "<", "@fraction/" + name + "<")
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)

    def attr_decl(m):
        whole = m.group(0)
        if not android_ok(whole):
            return ""
        return re.sub(r'\s+format="[^"]*"', "", whole)
    # <attr name="android:x" .../> or <attr name="android:x">...</attr> (a redeclared framework attr)
    text = re.sub(r'<attr [^>]*?name="android:[\w]+"[^>]*?/>', attr_decl, text)
    text = re.sub(r'<attr [^>]*?name="android:[\w]+"[^>]*?[^/]>.*?</attr>', attr_decl, text, flags=re.S)
    # style items and other single-line elements that name something the framework lacks
    text = re.sub(r'<item name="android:[\w]+"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if android_ok(m.group(0)) else "", text)
    text = re.sub(r'<item name="[\w.]+"[^>]*>[^<]*[@?]android:[^<]*</item>',
                  lambda m: m.group(0) if android_ok(m.group(0)) else "", text)
    text = re.sub(r'<(color|dimen|drawable|string|integer|bool)( name="[\w.]+")[^>]*>[^<]*[@?]android:[^<]*</\1>',
                  lambda m: m.group(0) if android_ok(m.group(0)) else "", text)
    return text


def aar_resources():
    fw = framework_names()
    stamp = os.path.join(AAR_RES, ".done")
    aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar"))
    packages = {}
    rtxt = {}
    fresh = not (os.path.exists(stamp) and open(stamp).read() == "\n".join(aars))
    if fresh and os.path.isdir(AAR_RES):
        shutil.rmtree(AAR_RES)
    for name in aars:
        base = name[:-4]
        with zipfile.ZipFile(os.path.join(AAR_DIR, name)) as aar:
            names = aar.namelist()
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace") if "AndroidManifest.xml" in names else ""
            m = re.search(r'package="([^"]+)"', manifest)
            if not m:
                continue
            packages[base] = m.group(1)
            if "R.txt" in names:
                rtxt[m.group(1)] = aar.read("R.txt").decode("utf-8", "replace")
            res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            # The old support library's resources clash with androidx's under the same names: its R
            # classes take the values that androidx gives those names.
            if res and fresh and not m.group(1).startswith("android.support"):
                raw = os.path.join(AAR_RES, ".raw", base)
                for n in res:
                    aar.extract(n, raw)
                rewrite_aar_res(os.path.join(raw, "res"), os.path.join(AAR_RES, base), fw)
    if fresh:
        shutil.rmtree(os.path.join(AAR_RES, ".raw"), ignore_errors=True)
        with open(stamp, "w") as f:
            f.write("\n".join(aars))
    res_dirs = [os.path.join(AAR_RES, b) for b in sorted(packages) if os.path.isdir(os.path.join(AAR_RES, b))]
    return res_dirs, rtxt


def app_res():
    """A copy of src/main/res that aapt 1 reads: it has no navigation type, so the graphs go in as xml
    resources (NavInflater reads both alike) and R.navigation takes their ids."""
    copy = os.path.join(TARGET, "app-res")
    if os.path.isdir(copy):
        shutil.rmtree(copy)
    shutil.copytree(APP_RES, copy)
    graphs = []
    nav = os.path.join(copy, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(copy, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            graphs.append(os.path.splitext(f)[0])
            shutil.move(os.path.join(nav, f), os.path.join(copy, "xml", f))
        os.rmdir(nav)
    # aapt 1 also wants each id that a file names before declaring it written @+id/.
    for d, _, files in os.walk(copy):
        if os.path.basename(d).startswith("values"):
            continue
        for f in files:
            if f.endswith(".xml"):
                path = os.path.join(d, f)
                text = open(path, encoding="utf-8").read()
                fixed = text.replace("@navigation/", "@xml/").replace('"@id/', '"@+id/')
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
    return copy, graphs


def run_aapt(res_dirs, res):
    gen = os.path.join(TARGET, "r-gen")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-S", res]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "--output-text-symbols", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    return open(os.path.join(gen, "R.txt")).read()


def parse_rtxt(text):
    entries = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            entries[(parts[1], parts[2])] = (parts[0], parts[3])
    return entries


def write_r(package, names, values):
    by_type = {}
    for (t, n) in names:
        kind, value = values.get((t, n), names[(t, n)])
        if (t, n) not in values:
            value = "{ }" if kind == "int[]" else "0"
        by_type.setdefault(t, []).append((kind, n, value))
    lines = ["/* Made by build/android.py from aapt's R.txt. */", f"package {package};", "",
             "public final class R {"]
    for t in sorted(by_type):
        lines.append(f"    public static final class {t} {{")
        for kind, n, value in sorted(by_type[t], key=lambda x: x[1]):
            lines.append(f"        public static final {kind} {n} = {value};")
        lines.append("    }")
    lines.append("}")
    out = os.path.join(SRC, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def make_r(app_rtxt, aar_rtxt, graphs):
    values = parse_rtxt(app_rtxt)
    for g in graphs:
        values[("navigation", g)] = values[("xml", g)]
    for p in [APP_PACKAGE] + PROJECT_R_PACKAGES:
        write_r(p, values, values)
    for p, text in aar_rtxt.items():
        if p in PROJECT_R_PACKAGES or p == APP_PACKAGE:
            continue
        write_r(p, parse_rtxt(text), values)


def test_fonts():
    """The project has a package named fonts (fonts.AppFonts), and Robolectric's native graphics look
    up the system fonts as the class path folder fonts/: test-classes, first on the test class path,
    gets a copy of the fonts that Robolectric's native runtime ships, so that lookup finds them."""
    jar = NATIVERUNTIME_JAR
    out = os.path.join(TARGET, "test-classes")
    if not jar or not os.path.isfile(jar) or os.path.isdir(os.path.join(out, "fonts")):
        return
    with zipfile.ZipFile(jar) as z:
        for entry in z.infolist():
            if entry.filename.startswith("fonts/") and not entry.is_dir():
                z.extract(entry, out)


def test_config():
    d = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    unzip_classes()
    lay_sources()
    res_dirs, aar_rtxt = aar_resources()
    res, graphs = app_res()
    make_r(run_aapt(res_dirs, res), aar_rtxt, graphs)
    test_config()
    test_fonts()


if __name__ == "__main__":
    main()
