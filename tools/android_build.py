#!/usr/bin/env python3
"""Build steps Maven has no plugin for: the AARs on the classpath, and R plus the resources
package from Debian's aapt2.
"""
import glob, io, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.caldalin.grimwanderings2"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R classes the tree holds itself, with numbers the aapt2 ids are pinned to.
TREE_R_PACKAGES = ["androidx.cardview", "androidx.coordinatorlayout"]
# Packages of this project whose R aapt2 writes besides the app's.
OWN_R_PACKAGES = ["ru.rustore.sdk.billingclient", "ru.melrano.sdakit.palibsdk.union"]


def unpack_aars():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    aars = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                zipfile.ZipFile(jar).extractall(classes)
        aars.append(out)
    return aars


def unpack_test_aars():
    """Robolectric's own AAR dependencies: their classes only, for the tests."""
    for aar in glob.glob(os.path.join(TARGET, "test-aars", "*.aar")):
        with zipfile.ZipFile(aar) as z:
            with z.open("classes.jar") as jar:
                zipfile.ZipFile(io.BytesIO(jar.read())).extractall(os.path.join(TARGET, "test-classes"))


def fixed_res(aar):
    """Copies an AAR's res for an API-29 framework: no -v30+ folders, macros inlined, lStar local."""
    res, out = os.path.join(aar, "res"), os.path.join(aar, "res-29")
    if os.path.isdir(out) or not os.path.isdir(res):
        return out if os.path.isdir(out) else None
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(out, d))
        for n in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, n)
            if not n.endswith(".xml"):
                shutil.copy(path, os.path.join(out, d, n))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
            text = text.replace("android:lStar=", "lStar=")
            open(os.path.join(out, d, n), "w", encoding="utf-8").write(text)
    return out


def aapt2(*args):
    subprocess.run(["aapt2", *args], check=True)


def stable_ids():
    """Pins the ids of the R classes the tree holds to their numbers."""
    lines = set()
    for pkg in TREE_R_PACKAGES:
        text = open(os.path.join(ROOT, "src/main/java", pkg.replace(".", "/"), "R.java")).read()
        for cls, body in re.findall(r"class (\w+) \{(.*?)\n\s*private \1\(\)", text, re.S):
            for name, value in re.findall(r"int (\w+) = (\d+);", body):
                if cls != "styleable":
                    name = name.replace("_", ".") if cls == "style" else name
                    lines.add(f"{APP_PACKAGE}:{cls}/{name} = 0x{int(value):08x}")
    path = os.path.join(TARGET, "stable-ids.txt")
    open(path, "w").write("\n".join(sorted(lines)) + "\n")
    return path


def package_of(aar):
    return re.search(r'package="([^"]+)"', open(os.path.join(aar, "AndroidManifest.xml")).read()).group(1)


def library_r(aars, symbols):
    """Writes each AAR's R from the linked symbols, with the names its own R.txt lists."""
    values = {}
    for line in open(symbols):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = (kind, value)
    for aar in aars:
        r_txt, pkg = os.path.join(aar, "R.txt"), package_of(aar)
        if pkg in TREE_R_PACKAGES or not os.path.exists(r_txt) or not os.path.getsize(r_txt):
            continue
        classes = {}
        for line in open(r_txt):
            _, typ, name, _ = line.split(" ", 3)
            if (typ, name) in values:
                kind, value = values[(typ, name)]
                value = "{" + value.strip("{} ") + "}" if kind == "int[]" else value
                classes.setdefault(typ, []).append(f"    public static final {kind} {name} = {value};")
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(f) + "\n  }\n" for t, f in classes.items())
        out = os.path.join(TARGET, "generated-sources/r", pkg.replace(".", "/"))
        os.makedirs(out, exist_ok=True)
        open(os.path.join(out, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def resources(aars):
    flats = []
    for aar in aars:
        res = fixed_res(aar)
        if res:
            flat = res + ".zip"
            if not os.path.exists(flat):
                aapt2("compile", "--dir", res, "-o", flat)
            flats.append(flat)
    app_res = os.path.join(ROOT, "src/main/res")
    if os.path.isdir(app_res):
        flats.append(os.path.join(TARGET, "app-res.zip"))
        aapt2("compile", "--dir", app_res, "-o", flats[-1])
    r_dir, symbols = os.path.join(TARGET, "generated-sources/r"), os.path.join(TARGET, "R.txt")
    shutil.rmtree(r_dir, ignore_errors=True)
    args = ["link", "-o", os.path.join(TARGET, "resources.ap_"), "-I", FRAMEWORK,
            "--manifest", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "--auto-add-overlay",
            # The API-29 aapt2 does not know <queries> (API 30); it stays in the manifest all the same.
            "--warn-manifest-validation",
            "--stable-ids", stable_ids(), "--java", r_dir, "--output-text-symbols", symbols]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        args += ["-A", os.path.join(ROOT, "src/main/assets")]
    if OWN_R_PACKAGES:
        args += ["--extra-packages", ":".join(OWN_R_PACKAGES)]
    for flat in flats:
        args += ["-R", flat]
    aapt2(*args)
    library_r(aars, symbols)


def robolectric_config():
    """Robolectric loads what AGP would hand it; the tests' assets are added to a copy of the package."""
    apk = os.path.join(TARGET, "test-resources.ap_")
    shutil.copy(os.path.join(TARGET, "resources.ap_"), apk)
    with zipfile.ZipFile(apk, "a") as z:
        for f in glob.glob(os.path.join(ROOT, "src/test/assets/**/*"), recursive=True):
            if os.path.isfile(f):
                z.write(f, "assets/" + os.path.relpath(f, os.path.join(ROOT, "src/test/assets")))
    out = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(out, exist_ok=True)
    open(os.path.join(out, "test_config.properties"), "w").write(
        f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n"
        f"android_merged_assets={ROOT}/src/main/assets\n"
        f"android_resource_apk={apk}\n"
        f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    resources(unpack_aars())
    unpack_test_aars()
    robolectric_config()
