#!/usr/bin/env python3
"""Build steps that an Android build tool would do, for the Maven build (see README).

unpack  <aar list file> <out dir>   unzips each AAR over the placeholder the android-maven-plugin made
"""
import os
import sys
import zipfile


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


if __name__ == '__main__':
    cmd = sys.argv[1]
    if cmd == 'unpack':
        unpack(sys.argv[2], sys.argv[3])
    else:
        sys.exit('unknown step ' + cmd)
