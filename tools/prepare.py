#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see ../shared/BUILD-NOTES.md).

1. Unzips the AARs that maven-dependency-plugin copied to target/aars (target/test-aars) and puts their
   classes into target/classes (target/test-classes).
2. Compiles src/main/res, stubs/res and the AARs' res with Debian's aapt into target/resources.ap_ and
   R.java files (target/generated-sources/r). The app's R$*.java files record the ids the code was
   written against: every name they list that res/ defines keeps its value (a generated public.xml).
3. Copies src/main/java, less the R$*.java records, to target/main-src, which both compilers read.
4. Writes Robolectric's test_config.properties.
"""
import os
import re
import shutil
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.bratalia.healthrecords'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_aars(src, classes, res_out):
    os.makedirs(classes, exist_ok=True)
    found = []
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(T, 'aar', name[:-4])
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member == 'META-INF/MANIFEST.MF' or member.endswith('module-info.class') \
                                or member.startswith('META-INF/versions/'):
                            continue
                        z.extract(member, classes)
        if res_out is not None and os.path.isdir(os.path.join(dest, 'res')):
            rtxt = os.path.join(dest, 'R.txt')
            package = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
            fixed = os.path.join(res_out, name[:-4])
            shutil.copytree(os.path.join(dest, 'res'), fixed)
            found.append((fixed, package, os.path.exists(rtxt) and os.path.getsize(rtxt) > 0))
    return found


ID_REF = re.compile(r'(?<![\w:])@\+?id/([\w.]+)')
STYLE = re.compile(r'<style\s+name="([^"]+)"')


def fix_library_res(res_dir, ids, styles, rewrite=True):
    """Rewrites the three forms aapt 1 refuses; collects the ids (declared in values, a public id is
    defined only then) and the style names (R.java writes their dots as underscores)."""
    for folder, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(folder, f)
            text = open(path, encoding='utf-8').read()
            ids.update(ID_REF.findall(text))
            styles.update(STYLE.findall(text))
            if rewrite and os.path.basename(folder).startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
                new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)


def recorded_ids():
    """(type, name) -> value from the R$*.java records of the first commit."""
    values = {}
    for base in ('com/bratalia/healthrecords', 'com/vallelia/base'):
        folder = os.path.join(ROOT, 'src/main/java', base)
        for f in os.listdir(folder):
            m = re.fullmatch(r'R\$(\w+)\.java', f)
            # aapt 1 needs attr as the first type (0x7f01), so attr ids cannot keep their 0x7f04 values,
            # nor anim its 0x7f01 ones; the code uses neither by number.
            if not m or m.group(1) in ('styleable', 'attr', 'anim'):
                continue
            for name, value in re.findall(r'static final int (\w+) = (0x[0-9a-fA-F]+);', open(os.path.join(folder, f)).read()):
                values[(m.group(1), name)] = value
    return values


def aapt(res_dirs, packages, r_dir, apk=None):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(packages)]
    for d in res_dirs:
        cmd += ['-S', d]
    if apk:
        cmd += ['-F', apk]
        assets = os.path.join(ROOT, 'src/main/assets')
        if os.path.isdir(assets):
            cmd += ['-A', assets]
    os.makedirs(r_dir, exist_ok=True)
    subprocess.run(cmd, check=True)


def resources():
    lib_res = os.path.join(T, 'aar-res')
    shutil.rmtree(lib_res, ignore_errors=True)
    libs = unzip_aars(os.path.join(T, 'aars'), os.path.join(T, 'classes'), lib_res)
    unzip_aars(os.path.join(T, 'test-aars'), os.path.join(T, 'test-classes'), None)
    ids, styles = set(), set()
    own = [os.path.join(ROOT, 'src/main/res'), os.path.join(ROOT, 'stubs/res')]
    for d in own:
        fix_library_res(d, ids, styles, rewrite=False)
    for d, _, _ in libs:
        fix_library_res(d, ids, styles)
    real_name = {('style', s.replace('.', '_')): s for s in styles}
    gen = os.path.join(T, 'generated-res')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, 'values'))
    with open(os.path.join(gen, 'values', 'ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    res_dirs = [d for d in own if os.path.isdir(d)] + [gen] + [d for d, _, _ in libs]
    packages = sorted({p for _, p, has_r in libs if has_r} | {'com.dotools.dtcommon', 'com.vallelia.base'})

    # First pass: which recorded names res/ defines; second pass: those names keep their values.
    probe = os.path.join(T, 'r-probe')
    shutil.rmtree(probe, ignore_errors=True)
    aapt(res_dirs, packages, probe)
    r_java = open(os.path.join(probe, *APP_PACKAGE.split('.'), 'R.java')).read()
    defined = set()
    for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', r_java, re.S):
        defined.update((kind, n) for n in re.findall(r'public static final int (\w+)=', body))
    with open(os.path.join(gen, 'values', 'public.xml'), 'w') as out:
        out.write('<resources>\n')
        for (kind, name), value in sorted(recorded_ids().items(), key=lambda kv: kv[1]):
            if (kind, name) in defined:
                out.write('<public type="%s" name="%s" id="%s"/>\n' % (kind, real_name.get((kind, name), name), value))
        out.write('</resources>\n')
    r_dir = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    aapt(res_dirs, packages, r_dir, os.path.join(T, 'resources.ap_'))


def sources():
    src = os.path.join(ROOT, 'src/main/java')
    dest = os.path.join(T, 'main-src')
    shutil.rmtree(dest, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(folder, f), src)
            if re.fullmatch(r'R\$\w+\.java', f):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(folder, f), os.path.join(dest, rel))


def test_config():
    folder = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        out.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        out.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    resources()
    sources()
    test_config()
