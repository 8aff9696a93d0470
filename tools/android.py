#!/usr/bin/env python3
"""Build steps that the Android build tools would do, for the Maven build (see README).

unpack    <aar list> <unpacked dir>         unzips each AAR over the placeholder the android-maven-plugin made
check     <build dir>                       fails when a feature package did not link or its R.java differs
resources <build dir> <aar list> <platform> compiles and links the app's and libraries' resources with aapt2,
                                            links each feature package that commits an R.java with its own ids,
                                            checks those R.java files, writes the R classes and one resource APK
                                            holding every package, and the Robolectric test config
"""
import os
import re
import struct
import subprocess
import sys
import zipfile

APP = 'gr.garrorel.shellsmart'
# packages without a committed R.java whose R is made from the app's resources
APP_R_PACKAGES = ['gr.garrorel.core', 'gr.garrorel.payment', 'gr.garrorel.payment_card_connection',
                  'gr.garrorel.shellsmart.coupons']
FEATURES = {'account': 0x77, 'card_connection': 0x7e, 'country_selection': 0x7d, 'coupons': 0x74,
            'help': 0x76, 'home': 0x7c, 'lotteries': 0x75, 'messages': 0x7a, 'news': 0x7b,
            'wheel_of_fortune': 0x72}


def lib_dir_name(aar_path):
    # <m2>/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> <group initials>_<artifact>_<version>
    parts = aar_path.split(os.sep)
    version, artifact = parts[-2], parts[-3]
    m2 = aar_path[:aar_path.rindex(os.sep + 'repository' + os.sep) + len('/repository/')]
    group = os.path.dirname(os.path.dirname(os.path.dirname(aar_path)))[len(m2):].split(os.sep)
    return ''.join(g[0] for g in group) + '_' + artifact + '_' + version


def aars(list_file):
    with open(list_file) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith('.aar')]


def unpack(list_file, out):
    for aar in aars(list_file):
        target = os.path.join(out, lib_dir_name(aar))
        stamp = os.path.join(target, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
            continue
        os.makedirs(target, exist_ok=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(target)
        if not os.path.exists(os.path.join(target, 'classes.jar')):
            zipfile.ZipFile(os.path.join(target, 'classes.jar'), 'w').close()
        open(stamp, 'w').close()


class Failed(Exception):
    pass


def run(*cmd):
    done = subprocess.run(cmd, capture_output=True, text=True)
    if done.returncode != 0:
        raise Failed('failed: ' + ' '.join(cmd[:3]) + ' ...\n' + done.stdout + done.stderr)


def compile_dir(res, out):
    run('aapt2', 'compile', '--dir', res, '-o', out)


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


# ---- R symbols -------------------------------------------------------------------------------

def read_r_txt(path):
    """R.txt lines: 'int type name 0x7f..' and 'int[] styleable name { 0x.., .. }'."""
    symbols = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols.append((parts[0], parts[1], parts[2], parts[3].strip()))
    return symbols


def write_r_java(package, symbols, values, out_root):
    """R class of a library package: its own symbols, values from the app's R.txt."""
    by_type = {}
    for kind, rtype, name, _ in symbols:
        value = values.get((rtype, name))
        if value is None:
            continue
        by_type.setdefault(rtype, {})[name] = (kind, value)
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name, (kind, value) in sorted(by_type[rtype].items()):
            lines.append('    public static final %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out_root, package.replace('.', os.sep), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')


def read_r_java(path):
    """{(class, name): value} of an R.java, values normalised to ints or tuples of ints."""
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    text = re.sub(r'//[^\n]*', '', text)
    out = {}
    # walk class by class: nested classes are not nested further, so a simple split works
    for m in re.finditer(r'static final class (\w+)\s*\{', text):
        start = m.end()
        depth, i = 1, start
        while depth:
            if text[i] == '{':
                depth += 1
            elif text[i] == '}':
                depth -= 1
            i += 1
        body = text[start:i - 1]
        for kind, name, value in re.findall(r'(int\[\]|int)\s+(\w+)\s*=\s*([^;]+);', body):
            if kind == 'int[]':
                nums = tuple(int(v, 0) for v in re.findall(r'-?(?:0x[0-9a-fA-F]+|\d+)', value))
                out[(m.group(1), name)] = nums
            else:
                out[(m.group(1), name)] = int(value.strip(), 0)
    return out


def check_r(feature, committed, generated):
    a, b = read_r_java(committed), read_r_java(generated)
    problems = []
    for key in sorted(set(a) | set(b)):
        if key not in b:
            problems.append('missing %s.%s' % key)
        elif key not in a:
            problems.append('extra %s.%s' % key)
        elif a[key] != b[key]:
            problems.append('%s.%s is %s, committed %s' % (key + (b[key], a[key])))
    if problems:
        raise Failed('R.java of %s differs from the resources in src/main/res-%s:\n  %s' % (
            feature, feature, '\n  '.join(problems)))


# ---- resources.arsc merging -------------------------------------------------------------------

def read_pool(data, off):
    _, header_size, size = struct.unpack_from('<HHI', data, off)
    count, style_count, flags, strings_start, styles_start = struct.unpack_from('<5I', data, off + 8)
    utf8 = bool(flags & 0x100)
    offsets = struct.unpack_from('<%dI' % count, data, off + header_size)
    strings = []
    for o in offsets:
        p = off + strings_start + o
        if utf8:
            n = data[p]
            p += 2 if n & 0x80 else 1
            n = data[p]
            if n & 0x80:
                n = ((n & 0x7f) << 8) | data[p + 1]
                p += 2
            else:
                p += 1
            strings.append(data[p:p + n].decode('utf-8', 'surrogatepass'))
        else:
            n = struct.unpack_from('<H', data, p)[0]
            p += 2
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', data, p)[0]
                p += 2
            strings.append(data[p:p + 2 * n].decode('utf-16-le', 'surrogatepass'))
    styles = []
    style_offsets = struct.unpack_from('<%dI' % style_count, data, off + header_size + 4 * count)
    for o in style_offsets:
        p = off + styles_start + o
        spans = []
        while struct.unpack_from('<I', data, p)[0] != 0xFFFFFFFF:
            spans.append(struct.unpack_from('<3I', data, p))
            p += 12
        styles.append(spans)
    return strings, styles, off + size


def utf8_len(n):
    return bytes([n]) if n < 0x80 else bytes([0x80 | (n >> 8), n & 0xff])


def write_pool(strings, styles):
    data = bytearray()
    offsets = []
    for s in strings:
        offsets.append(len(data))
        raw = s.encode('utf-8', 'surrogatepass')
        data += utf8_len(len(s.encode('utf-16-le', 'surrogatepass')) // 2) + utf8_len(len(raw)) + raw + b'\0'
    while len(data) % 4:
        data += b'\0'
    style_data = bytearray()
    style_offsets = []
    for spans in styles:
        style_offsets.append(len(style_data))
        for span in spans:
            style_data += struct.pack('<3I', *span)
        style_data += struct.pack('<I', 0xFFFFFFFF)
    if styles:
        style_data += struct.pack('<2I', 0xFFFFFFFF, 0xFFFFFFFF)
    header_size = 28
    strings_start = header_size + 4 * len(strings) + 4 * len(styles)
    styles_start = strings_start + len(data) if styles else 0
    size = strings_start + len(data) + len(style_data)
    out = struct.pack('<HHI5I', 0x0001, header_size, size, len(strings), len(styles), 0x100,
                      strings_start, styles_start)
    out += struct.pack('<%dI' % len(strings), *offsets) + struct.pack('<%dI' % len(styles), *style_offsets)
    return out + bytes(data) + bytes(style_data)


def shift_strings(package_chunk, shift):
    """Adds shift to every TYPE_STRING value in the package's type chunks (plain and bag entries)."""
    data = bytearray(package_chunk)
    header_size = struct.unpack_from('<H', data, 2)[0]
    p = header_size
    while p < len(data):
        ctype, chdr, csize = struct.unpack_from('<HHI', data, p)
        if ctype == 0x0201:
            flags = data[p + 9]
            count, entries_start = struct.unpack_from('<II', data, p + 12)
            if flags & 0x01:
                raise SystemExit('sparse resource types are not handled')
            offsets = struct.unpack_from('<%dI' % count, data, p + chdr)
            for o in offsets:
                if o == 0xFFFFFFFF:
                    continue
                e = p + entries_start + o
                esize, eflags = struct.unpack_from('<HH', data, e)
                if eflags & 0x0001:
                    n = struct.unpack_from('<I', data, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_value(data, m + 4, shift)
                        m += 12
                else:
                    fix_value(data, e + esize, shift)
        p += csize
    return bytes(data)


def fix_value(data, v, shift):
    if data[v + 3] == 0x03:
        struct.pack_into('<I', data, v + 4, struct.unpack_from('<I', data, v + 4)[0] + shift)


def read_table(arsc):
    _, header_size, size, count = struct.unpack_from('<HHII', arsc, 0)
    strings, styles, p = read_pool(arsc, header_size)
    packages = []
    while p < size:
        ctype, _, csize = struct.unpack_from('<HHI', arsc, p)
        if ctype == 0x0200:
            packages.append(arsc[p:p + csize])
        p += csize
    return strings, styles, packages


def merge_apks(app_apk, features, out_apk):
    """One APK for Robolectric: the app's table with each feature's package chunk added."""
    with zipfile.ZipFile(app_apk) as z:
        strings, styles, packages = read_table(z.read('resources.arsc'))
        files = {n: z.read(n) for n in z.namelist() if n != 'resources.arsc'}
    styles = styles + [[] for _ in range(len(strings) - len(styles))] if styles else []
    for feature, apk in features:
        with zipfile.ZipFile(apk) as z:
            f_strings, f_styles, f_packages = read_table(z.read('resources.arsc'))
            shift = len(strings)
            for i, s in enumerate(f_strings):
                if s.startswith('res/') and s in z.namelist():
                    f_strings[i] = 'res/' + feature + '/' + s[4:]
                    files[f_strings[i]] = z.read(s)
            if f_styles or styles:
                styles += [[] for _ in range(len(strings) - len(styles))]
                styles += [[(n + shift, a, b) for n, a, b in spans] for spans in f_styles]
            strings = strings + f_strings
            packages += [shift_strings(pkg, shift) for pkg in f_packages]
    if styles:
        while styles and not styles[-1]:
            styles.pop()
    pool = write_pool(strings, styles)
    body = pool + b''.join(packages)
    table = struct.pack('<HHII', 0x0002, 12, 12 + len(body), len(packages)) + body
    with zipfile.ZipFile(out_apk, 'w', zipfile.ZIP_DEFLATED) as z:
        z.writestr(zipfile.ZipInfo('resources.arsc'), table, compress_type=zipfile.ZIP_STORED)
        for name, data in sorted(files.items()):
            z.writestr(name, data)


# ---- the resources step ------------------------------------------------------------------------

def resources(build, list_file, platform):
    compiled = os.path.join(build, 'res-compiled')
    gen = os.path.join(build, 'generated-sources', 'r')
    os.makedirs(compiled, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    libs = []
    for aar in aars(list_file):
        d = os.path.join(build, 'unpacked-libs', lib_dir_name(aar))
        res = os.path.join(d, 'res')
        package = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        zipped = os.path.join(compiled, lib_dir_name(aar) + '.zip')
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(zipped) or os.path.getmtime(zipped) < os.path.getmtime(aar):
                compile_dir(res, zipped)
        else:
            zipped = None
        libs.append((package, zipped, os.path.join(d, 'R.txt')))
    app_zip = os.path.join(compiled, 'app.zip')
    compile_dir('src/main/res', app_zip)
    app_apk = os.path.join(build, 'app-res.apk')
    link = ['aapt2', 'link', '-I', platform, '--manifest', 'src/main/AndroidManifest.xml',
            '--auto-add-overlay', '--no-version-vectors', '--java', gen,
            '--extra-packages', ':'.join(APP_R_PACKAGES),
            '--output-text-symbols', os.path.join(build, 'R.txt'), '-o', app_apk]
    for _, zipped, _ in reversed(libs):
        if zipped:
            link += ['-R', zipped]
    link += ['-R', app_zip]
    if os.path.isdir('src/main/assets'):
        link += ['-A', 'src/main/assets']
    run(*link)
    values = {(rtype, name): value for _, rtype, name, value in read_r_txt(os.path.join(build, 'R.txt'))}
    done = set([APP] + APP_R_PACKAGES)
    for package, _, r_txt in libs:
        if package not in done and os.path.exists(r_txt):
            write_r_java(package, read_r_txt(r_txt), values, gen)
            done.add(package)
    linked, failures = [], []
    for feature, package_id in sorted(FEATURES.items()):
        res = 'src/main/res-' + feature
        if not os.path.isdir(res):
            continue
        package = 'gr.garrorel.' + feature
        committed = os.path.join('src/main/java/gr/garrorel', feature, 'R.java')
        work = os.path.join(build, 'features', feature)
        os.makedirs(work, exist_ok=True)
        with open(os.path.join(work, 'AndroidManifest.xml'), 'w') as f:
            f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s">'
                    '<uses-sdk android:minSdkVersion="23"/></manifest>\n' % package)
        with open(os.path.join(work, 'stable-ids.txt'), 'w') as f:
            for (cls, name), value in sorted(read_r_java(committed).items()):
                if cls != 'styleable':
                    f.write('%s:%s/%s = 0x%08x\n' % (package, cls, name, value))
        zipped = os.path.join(work, 'res.zip')
        apk = os.path.join(work, 'res.apk')
        try:
            compile_dir(res, zipped)
            run('aapt2', 'link', '-I', platform, '-I', app_apk, '--manifest',
                os.path.join(work, 'AndroidManifest.xml'), '--package-id', '0x%02x' % package_id,
                '--allow-reserved-package-id', '--no-version-vectors',
                '--stable-ids', os.path.join(work, 'stable-ids.txt'), '--java', os.path.join(work, 'r'),
                '-o', apk, zipped)
            check_r(feature, committed, os.path.join(work, 'r', 'gr', 'garrorel', feature, 'R.java'))
        except Failed as e:
            # reported here, and made fatal by the check step before the tests run
            print(str(e), file=sys.stderr)
            failures.append(str(e))
            continue
        linked.append((feature, apk))
    with open(os.path.join(build, 'feature-resources.txt'), 'w') as f:
        f.write('\n'.join(failures))
    merged = os.path.join(build, 'resources.apk')
    merge_apks(app_apk, linked, merged)
    config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(merged), APP))


def check(build):
    with open(os.path.join(build, 'feature-resources.txt')) as f:
        failures = f.read()
    if failures:
        sys.exit(failures)


if __name__ == '__main__':
    cmd = sys.argv[1]
    try:
        if cmd == 'unpack':
            unpack(sys.argv[2], sys.argv[3])
        elif cmd == 'resources':
            resources(sys.argv[2], sys.argv[3], sys.argv[4])
        elif cmd == 'check':
            check(sys.argv[2])
        else:
            sys.exit('unknown step ' + cmd)
    except Failed as e:
        sys.exit(str(e))
