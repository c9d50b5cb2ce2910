#!/usr/bin/env python3
"""Does for Maven what the Android build does with library AARs and resources.

Usage: android_resources.py TARGET_DIR SOURCES_DIR
- puts each AAR's classes.jar (and libs/*.jar) into TARGET_DIR/classes, or TARGET_DIR/test-classes
  for the AARs under TARGET_DIR/aar/test;
- packages src/main/res with every library's res/ (and that of the stand-ins in stubs/) through Debian's aapt into TARGET_DIR/aapt/app.ap_,
  writing the app's R (nl.meetmijntijd.greatrun) and each library's R, with the app's ids, into SOURCES_DIR;
- writes com/android/tools/test_config.properties, which Robolectric reads, into TARGET_DIR/test-classes.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "nl.meetmijntijd.greatrun"
BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
# stand-ins in stubs/ that carry resources of their own, as a library AAR would
LOCAL_LIBRARIES = [l for l in ["stubs/android"] if os.path.exists(os.path.join(BASE, l, "AndroidManifest.xml"))]


def unpack(aar, into, classes):
    """Unzips one AAR into `into` (once) and its class jars into `classes`."""
    if not os.path.exists(os.path.join(into, ".done")):
        shutil.rmtree(into, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(into)
        fix_resources(os.path.join(into, "res"))
        open(os.path.join(into, ".done"), "w").close()
    jars = [os.path.join(into, "classes.jar")]
    libs = os.path.join(into, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            names = [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")]
            z.extractall(classes, names)


def fix_resources(res):
    """Rewrites the syntax that aapt v1 refuses in newer library resources."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        values = folder.startswith("values")
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            fixed = text
            if values:
                fixed = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', fixed)
                fixed = re.sub(r"<attr format=\"[^\"]*\" (name=\"android:)", r"<attr \1", fixed)
                fixed = re.sub(r"(<attr name=\"android:[^\"]+\")\s+format=\"[^\"]*\"", r"\1", fixed)
            else:
                fixed = fixed.replace('"@id/', '"@+id/')
            if fixed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(fixed)


def app_resources(res, target):
    """aapt v1 knows no 'navigation' resources: the app's resources go to aapt with each graph in
    res/navigation moved to res/xml, where it is the same XML under the same name."""
    navigation = os.path.join(res, "navigation")
    if not os.path.isdir(navigation):
        return res
    copy = os.path.join(target, "res-app")
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy, ignore=lambda folder, names: ["navigation"] if folder == res else [])
    os.makedirs(os.path.join(copy, "xml"), exist_ok=True)
    for name in os.listdir(navigation):
        shutil.copy(os.path.join(navigation, name), os.path.join(copy, "xml", name))
    return copy


def add_navigation(sources, res):
    """Gives the app's R a navigation class naming each graph by the id aapt gave it as xml."""
    navigation = os.path.join(res, "navigation")
    if not os.path.isdir(navigation):
        return
    path = os.path.join(sources, *PACKAGE.split("."), "R.java")
    with open(path) as f:
        text = f.read()
    entries = []
    for name in sorted(n[:-4] for n in os.listdir(navigation) if n.endswith(".xml")):
        value = re.search(r"public static final int %s=(0x[0-9a-f]+);" % name,
                          text[text.index("public static final class xml {"):]).group(1)
        entries.append("        public static final int %s=%s;" % (name, value))
    block = "    public static final class navigation {\n%s\n    }\n" % "\n".join(entries)
    text = text[:text.rindex("}")] + block + "}\n"
    with open(path, "w") as f:
        f.write(text)


def symbols(path):
    """Reads an R.txt: {(type, name): (java type, value)} in file order."""
    out = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def library_package(manifest):
    with open(manifest, encoding="utf-8") as f:
        return re.search(r"package=\"([^\"]+)\"", f.read()).group(1)


def write_r(package, names, app, sources):
    """Writes package.R holding the library's own names with the values aapt gave the app."""
    by_type = {}
    for (kind, name) in names:
        if (kind, name) in app:
            by_type.setdefault(kind, []).append((name,) + app[(kind, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for kind in sorted(by_type):
        lines.append("  public static final class %s {" % kind)
        for name, java_type, value in by_type[kind]:
            value = value.replace("{", "new int[] {") if java_type == "int[]" else value
            lines.append("    public static %s %s = %s;" % (java_type, name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(sources, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main(target, sources):
    unpacked = os.path.join(target, "aar-unpacked")
    libraries = []
    for scope, classes in (("main", "classes"), ("test", "test-classes")):
        folder = os.path.join(target, "aar", scope)
        os.makedirs(os.path.join(target, classes), exist_ok=True)
        for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            into = os.path.join(unpacked, aar[:-4])
            unpack(os.path.join(folder, aar), into, os.path.join(target, classes))
            if scope == "main":
                libraries.append(into)

    out = os.path.join(target, "aapt")
    os.makedirs(out, exist_ok=True)
    manifest = os.path.join(BASE, "src/main/AndroidManifest.xml")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--output-text-symbols", out,
               "-M", manifest, "-I", FRAMEWORK, "-J", sources, "-F", os.path.join(out, "app.ap_")]
    local = [os.path.join(BASE, l) for l in LOCAL_LIBRARIES]
    for res in [app_resources(os.path.join(BASE, "src/main/res"), target)] + [os.path.join(l, "res") for l in local + libraries]:
        if os.path.isdir(res) and os.listdir(res):
            command += ["-S", res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    add_navigation(sources, os.path.join(BASE, "src/main/res"))
    app = symbols(os.path.join(out, "R.txt"))
    packages = {}
    for local in LOCAL_LIBRARIES:
        # a stand-in library of stubs/: its own R.txt comes from aapt run on its resources alone
        folder = os.path.join(BASE, local)
        symbols_dir = os.path.join(target, "aapt-" + local.replace("/", "-"))
        os.makedirs(symbols_dir, exist_ok=True)
        subprocess.run(["aapt", "package", "-f", "-m", "--output-text-symbols", symbols_dir, "-M",
                        os.path.join(folder, "AndroidManifest.xml"), "-I", FRAMEWORK, "-S", os.path.join(folder, "res"),
                        "-J", symbols_dir], check=True)
        packages.setdefault(library_package(os.path.join(folder, "AndroidManifest.xml")), set()).update(
            symbols(os.path.join(symbols_dir, "R.txt")))
    for library in libraries:
        r_txt = os.path.join(library, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            packages.setdefault(library_package(os.path.join(library, "AndroidManifest.xml")), set()).update(
                symbols(r_txt))
    for package, names in packages.items():
        if package != PACKAGE:
            write_r(package, sorted(names), app, sources)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(out, "app.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main(os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2]))
