#!/usr/bin/env python3
"""Builds src/main/assets/quran_sql.db: the tables and columns QuranDatabaseHelper's callers read,
holding Al-Fatiha and the last three suras in plain text (no diacritics). The searchable column holds
each verse as the search screens normalise a query: NFKD, then combining marks removed (أ becomes ا)."""
import os
import sqlite3
import unicodedata

OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'quran_sql.db')

BASMALA = 'بسم الله الرحمن الرحيم'


def searchable(text):
    return ''.join(c for c in unicodedata.normalize('NFKD', text) if not unicodedata.category(c).startswith('M'))


# sora, title, type, juz, page, first quran_aya_id, verses
SURAS = [
    (1, 'الفاتحة', 'مكية', 1, 1, 1, [
        'بسم الله الرحمن الرحيم',
        'الحمد لله رب العالمين',
        'الرحمن الرحيم',
        'مالك يوم الدين',
        'إياك نعبد وإياك نستعين',
        'اهدنا الصراط المستقيم',
        'صراط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين']),
    (112, 'الإخلاص', 'مكية', 30, 604, 6222, [
        'قل هو الله أحد',
        'الله الصمد',
        'لم يلد ولم يولد',
        'ولم يكن له كفوا أحد']),
    (113, 'الفلق', 'مكية', 30, 604, 6226, [
        'قل أعوذ برب الفلق',
        'من شر ما خلق',
        'ومن شر غاسق إذا وقب',
        'ومن شر النفاثات في العقد',
        'ومن شر حاسد إذا حسد']),
    (114, 'الناس', 'مكية', 30, 604, 6231, [
        'قل أعوذ برب الناس',
        'ملك الناس',
        'إله الناس',
        'من شر الوسواس الخناس',
        'الذي يوسوس في صدور الناس',
        'من الجنة والناس']),
]

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute('CREATE TABLE android_metadata (locale TEXT)')
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
# titles is read by position: sora, aya (verse count), joza, page, type, title
db.execute('CREATE TABLE titles (sora INTEGER, aya INTEGER, joza INTEGER, page TEXT, type TEXT, title TEXT)')
db.execute('CREATE TABLE ayah (sora INTEGER, aya INTEGER, quran_aya_id INTEGER, text TEXT, searchable TEXT,'
           ' bookmark INTEGER DEFAULT 0, page INTEGER, page_start INTEGER, joza INTEGER, juz_start INTEGER,'
           ' hezb INTEGER, quarter INTEGER, quarter_start INTEGER, sajda INTEGER DEFAULT 0)')
page_seen = set()
for sora, title, kind, juz, page, first_id, verses in SURAS:
    db.execute('INSERT INTO titles VALUES (?, ?, ?, ?, ?, ?)', (sora, len(verses), juz, str(page), kind, title))
    if sora not in (1, 9):
        # suras other than 1 and 9 open with an aya 0 row holding the basmala, shown as the header
        db.execute('INSERT INTO ayah VALUES (?, 0, 0, ?, ?, 0, ?, 0, ?, 0, ?, ?, 0, 0)',
                   (sora, BASMALA, searchable(BASMALA), page, juz, 60, 4))
    for i, text in enumerate(verses, 1):
        page_start = 1 if i == 1 and page not in page_seen else 0
        page_seen.add(page)
        first = 1 if sora == 1 and i == 1 else 0  # 1:1 opens juz 1 and hizb 1
        hezb = 1 if juz == 1 else 60
        quarter = 1 if juz == 1 else 4
        db.execute('INSERT INTO ayah VALUES (?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ?, ?, ?, 0)',
                   (sora, i, first_id + i - 1, text, searchable(text), page, page_start, juz, first, hezb, quarter, first))
db.execute('PRAGMA user_version = 50004')
db.commit()
db.close()
