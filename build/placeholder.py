#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape (rect, circle or triangle) in one colour.
Usage: placeholder.py OUT.png SIZE SHAPE RRGGBB"""
import struct, sys, zlib

def png(path, size, shape, colour):
    r, g, b = (int(colour[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            c = (x + 0.5 - size / 2, y + 0.5 - size / 2)
            if shape == 'circle':
                inside = c[0] ** 2 + c[1] ** 2 <= (size / 2) ** 2
            elif shape == 'left':  # triangle pointing left
                inside = abs(c[1]) <= (x + 0.5) / 2
            else:
                inside = True
            row += bytes([r, g, b, 255]) if inside else bytes(4)
        rows.append(bytes(row))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))

if __name__ == '__main__':
    png(sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4])
