#!/usr/bin/env python3
"""Gives the resource types of an apk that aapt (v1) packaged the type ids of the committed R.java.

aapt v1 always makes `attr` the first type (0x01), while the committed R has anim at 0x01 and attr at
0x03, which public.xml cannot pin. This renumbers the types of the package 0x7f in resources.arsc, in
every compiled XML file of the apk and in the R.java files that aapt wrote.
Usage: res-type-ids.py <apk> <committed R.java> <generated R sources dir>
"""
import os, re, struct, sys, zipfile

apk, committed_r, generated = sys.argv[1:4]
wanted = {}
for name, type_id in re.findall(r'class (\w+) \{(?:(?!class ).)*?= 0x7f([0-9a-f]{2})', open(committed_r).read(), re.S):
    wanted[name] = int(type_id, 16)
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)
mapping = {}


def remap(res_id):
    if res_id >> 24 == 0x7f and (res_id >> 16) & 0xff in mapping:
        return (res_id & 0xff00ffff) | (mapping[(res_id >> 16) & 0xff] << 16)
    return res_id


def remap_u32(data, offset):
    struct.pack_into('<I', data, offset, remap(struct.unpack_from('<I', data, offset)[0]))


def remap_value(data, offset):
    # Res_value: size u16, res0 u8, dataType u8, data u32
    if data[offset + 3] in REFERENCE_TYPES:
        remap_u32(data, offset + 4)


def type_names(data, pool):
    count, _, flags, strings_start = struct.unpack_from('<IIII', data, pool + 8)
    header_size = struct.unpack_from('<H', data, pool + 2)[0]
    names = []
    for i in range(count):
        at = pool + strings_start + struct.unpack_from('<I', data, pool + header_size + 4 * i)[0]
        if flags & 0x100:
            length = data[at + 1] if data[at] & 0x80 == 0 else data[at + 2]
            skip = 2 if data[at] & 0x80 == 0 else 3
            skip += 1 if data[at + skip - 1] & 0x80 else 0
            names.append(bytes(data[at + skip:at + skip + length]).decode())
        else:
            length = struct.unpack_from('<H', data, at)[0]
            names.append(bytes(data[at + 2:at + 2 + 2 * length]).decode('utf-16-le'))
    return names


def fix_table(data):
    table_header = struct.unpack_from('<H', data, 2)[0]
    at = table_header
    while at < len(data):
        kind, header_size, size = struct.unpack_from('<HHI', data, at)
        if kind == 0x0200 and struct.unpack_from('<I', data, at + 8)[0] == 0x7f:
            fix_package(data, at, header_size, size)
        at += size


def fix_package(data, package, header_size, size):
    pool = package + struct.unpack_from('<I', data, package + 268)[0]
    names = type_names(data, pool)
    final = {name: wanted[name] for name in names if name in wanted}
    for i, name in enumerate(names, 1):
        if name not in final and i not in final.values():
            final[name] = i
    for name in names:
        if name not in final:
            final[name] = min(set(range(1, len(names) + 1)) - set(final.values()))
    mapping.update({i: final[name] for i, name in enumerate(names, 1) if final[name] != i})
    if not mapping:
        return
    # The type string pool's order is the type ids' order: reorder its offsets.
    pool_header = struct.unpack_from('<H', data, pool + 2)[0]
    offsets = [struct.unpack_from('<I', data, pool + pool_header + 4 * i)[0] for i in range(len(names))]
    for old, offset in enumerate(offsets, 1):
        struct.pack_into('<I', data, pool + pool_header + 4 * (mapping.get(old, old) - 1), offset)
    at = package + header_size
    while at < package + size:
        kind, chunk_header, chunk_size = struct.unpack_from('<HHI', data, at)
        if kind in (0x0201, 0x0202):
            data[at + 8] = mapping.get(data[at + 8], data[at + 8])
        if kind == 0x0201:
            fix_entries(data, at, chunk_header)
        at += chunk_size


def fix_entries(data, chunk, header_size):
    count, entries_start = struct.unpack_from('<II', data, chunk + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', data, chunk + header_size + 4 * i)[0]
        if offset == 0xffffffff:
            continue
        entry = chunk + entries_start + offset
        entry_size, flags = struct.unpack_from('<HH', data, entry)
        if flags & 0x0001:
            remap_u32(data, entry + 8)
            for m in range(struct.unpack_from('<I', data, entry + 12)[0]):
                remap_u32(data, entry + entry_size + 12 * m)
                remap_value(data, entry + entry_size + 12 * m + 4)
        else:
            remap_value(data, entry + entry_size)


def fix_xml(data):
    at = struct.unpack_from('<H', data, 2)[0]
    while at < len(data):
        kind, header_size, size = struct.unpack_from('<HHI', data, at)
        if kind == 0x0180:
            for i in range((size - header_size) // 4):
                remap_u32(data, at + header_size + 4 * i)
        elif kind == 0x0102:
            ext = at + header_size
            start, attr_size, attr_count = struct.unpack_from('<HHH', data, ext + 8)
            for i in range(attr_count):
                remap_value(data, ext + start + attr_size * i + 12)
        elif kind == 0x0104:
            remap_value(data, at + header_size + 4)
        at += size


with zipfile.ZipFile(apk) as source:
    entries = [(info, bytearray(source.read(info))) for info in source.infolist()]
table = next(data for info, data in entries if info.filename == 'resources.arsc')
fix_table(table)
if mapping:
    for info, data in entries:
        if info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
            fix_xml(data)
    with zipfile.ZipFile(apk, 'w') as target:
        for info, data in entries:
            target.writestr(info, bytes(data))
    for folder, _, files in os.walk(generated):
        for file in files:
            path = os.path.join(folder, file)
            text = open(path).read()
            text = re.sub(r'0x7f([0-9a-f]{2})([0-9a-f]{4})',
                          lambda m: '0x%08x' % remap(int(m.group(0), 16)), text)
            open(path, 'w').write(text)
