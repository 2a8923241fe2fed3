#!/usr/bin/env python3
"""Checks each view binding's bind() against its layout in src/main/res/layout: every id it looks
up must be there, on a view of the type it casts to (or a subclass), and the root must be of the
root cast. A layout names its binding in a '<!-- Bound by X -->' comment or by the binding's
inflate(R.layout.x). Needs a compiled build (target/classes) for the class hierarchy.
Prints one line per mismatch and exits 1 when there is any."""
import glob, os, re, subprocess, sys
import xml.etree.ElementTree as ET

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
A = '{http://schemas.android.com/apk/res/android}'
M2 = os.path.expanduser('~/.m2/repository')
CP = ':'.join(['target/classes'] + glob.glob(M2 + '/org/robolectric/android-all/*/android-all-*.jar')
              + glob.glob(M2 + '/com/noveldawn/android-libs/*/android-libs-*.jar'))
SHORT = {'View': 'android.view.View', 'ViewStub': 'android.view.ViewStub', 'SurfaceView': 'android.view.SurfaceView',
         'TextureView': 'android.view.TextureView', 'WebView': 'android.webkit.WebView', 'ViewGroup': 'android.view.ViewGroup'}


def tag_class(tag):
    return tag if '.' in tag else SHORT.get(tag, 'android.widget.' + tag)


supers = {}


def superclass_chain(names):
    todo = [n for n in names if n not in supers]
    while todo:
        out = subprocess.run(['javap', '-cp', CP] + todo, capture_output=True, text=True).stdout
        for n in todo:
            supers[n] = None
        for m in re.finditer(r'^(?:public |abstract |final |open )*class ([\w.$]+)(?:<[^{]*?>)? extends ([\w.$]+)', out, re.M):
            supers[m.group(1)] = m.group(2)
        for n in todo:
            if supers[n] is None:
                supers[n] = source_super(n)
        todo = sorted({s for s in supers.values() if s and s not in supers})


def source_super(name):
    """The superclass that a class not yet compiled (src/pending) names in its source."""
    for root in ('src/main/java/', 'src/pending/java/', 'stubs/'):
        for f in glob.glob(root + name.replace('.', '/') + '.*'):
            src = open(f).read()
            simple = name.split('.')[-1]
            m = (re.search(r'class ' + simple + r'\b[^{]*?extends ([\w.]+)', src)
                 or re.search(r'class ' + simple + r'\b(?:[^{:]|\([^)]*\))*:\s*([\w.]+)(?:\(|\s*\{)', src))
            if m:
                return resolve(m.group(1), src, name.rsplit('.', 1)[0])
    return None


def is_a(cls, want):
    while cls:
        if cls == want:
            return True
        cls = supers.get(cls)
    return False


def resolve(simple, src, pkg):
    if simple is None or '.' in simple:
        return simple
    m = re.search(r'^import ([\w.]+\.' + simple + r');?\s*$', src, re.M)
    if m:
        return m.group(1)
    m = re.search(r'^import ([\w.]+) as ' + simple + r'\s*$', src, re.M)
    if m:
        return m.group(1)
    if simple in SHORT:
        return SHORT[simple]
    for root in ('src/main/java/', 'src/pending/java/', 'stubs/'):
        if glob.glob(root + pkg.replace('.', '/') + '/' + simple + '.*'):
            return pkg + '.' + simple
    return 'android.widget.' + simple


def parse_binding(path):
    src = open(path).read()
    pkg = re.search(r'^package ([\w.]+);', src, re.M).group(1)
    name = os.path.basename(path)[:-5]
    m = re.search(r'static \w+ bind\(\s*(?:@NonNull\s+)?View (\w+)\)', src)
    if not m:
        return None
    root = m.group(1)
    body = src[m.end():]
    nxt = re.search(r'\n  ? ?(?:public |private )?static ', body)
    body = body[:nxt.start()] if nxt else body
    ids, looks, vars_ = {}, [], {}
    for st in re.split(r'[;{}]', body):
        st = ' '.join(st.split())
        a = re.search(r'(?:int )?(\w+) ?= ?((?:[\w.]+\.)?R\.id\.\w+)$', st)
        if a:
            ids[a.group(1)] = a.group(2)
            continue
        f = re.search(r'(?:([\w.<>]+) (\w+) ?= ?)?(?:\(([\w.]+)\) ?)?(?:ViewBindings\.findChildViewById\((\w+), ([\w.]+)\)|(\w+)\.findViewById\(([\w.]+)\))', st)
        if f:
            decl, var, cast = f.group(1), f.group(2), f.group(3)
            arg = f.group(5) or f.group(7)
            rid = arg if '.id.' in arg else ids.get(arg)
            typ = resolve(cast or decl or 'View', src, pkg)
            looks.append([rid, typ, None])
            if var:
                vars_[var] = looks[-1]
            continue
        b = re.search(r'(\w+)\.bind\((\w+)\)', st)
        if b and b.group(2) in vars_:
            vars_[b.group(2)][2] = resolve(b.group(1), src, pkg)
    if not looks:
        # a binding whose constructor looks its views up into its fields
        for f, cast, rid in re.findall(r'this\.(\w+) = (?:\(([\w.]+)\) )?\w+\.findViewById\(((?:[\w.]+\.)?R\.id\.\w+)\)', src):
            decl = re.search(r'([\w.]+) ' + f + r';', src)
            looks.append([rid, resolve(cast or (decl.group(1) if decl else 'View'), src, pkg), None])
    rc = re.search(r'new ' + name + r'\(\s*\(([\w.]+)\) ' + root, body)
    layouts = re.findall(r'R\.layout\.(\w+)', src)
    return dict(name=name, full=pkg + '.' + name, path=path, root=resolve(rc.group(1), src, pkg) if rc else 'android.view.View',
                looks=looks, layouts=layouts)


def parse_layout(path):
    text = open(path).read()
    bound = [n for g in re.findall(r'Bound by (\w+(?:, \w+)*)', text) for n in g.split(', ')]
    views, includes = {}, {}
    tree = ET.parse(path).getroot()
    for el in tree.iter():
        i = el.get(A + 'id')
        if i and el.tag == 'include':
            includes[i.split('/')[-1]] = el.get('layout', '').split('/')[-1]
        if i and el.tag not in ('merge',):
            views.setdefault(i.split('/')[-1], []).append('include' if el.tag == 'include' else tag_class(el.tag))
    return dict(name=os.path.basename(path)[:-4], bound=bound, includes=includes,
                tags={tag_class(e.tag) for e in tree.iter() if e.tag not in ('include', 'merge', 'requestFocus', 'tag', 'fragment', 'view')}, root=tag_class(tree.tag), views=views)


LOOKUP = [r'findViewById<([\w.]+)\??>\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)()',
          r'findViewById\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)()\s*as\??\s*([\w.]+)',
          r'\(([\w.]+)\)\s*[\w.()]*?findViewById\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)()',
          r'(?:va[lr] \w+: |^\s*)([\w.]+)\??(?: \w+)? = [\w.!?]*findViewById\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)()',
          r'()findViewById\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)()']


def parse_code(path):
    """Views that a screen's own code looks up in the layouts it inflates, and menu items."""
    src = open(path).read()
    if 'findViewById' not in src and 'findItem' not in src:
        return None
    pkg = (re.search(r'^package ([\w.]+)', src, re.M) or [None, ''])[1]
    looks = []
    for line in src.splitlines():
        for rx in LOOKUP:
            m = re.search(rx, line)
            if m:
                g = m.groups()
                typ, rid = (g[0], g[1]) if rx != LOOKUP[1] else (g[2], g[0])
                looks.append(['R.id.' + rid, resolve(typ or 'View', src, pkg), None])
                break
    items = re.findall(r'findItem\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)', src)
    return dict(name=os.path.basename(path), path=path, root='android.view.View', looks=looks, items=items,
                layouts=re.findall(r'R\.layout\.(\w+)', src), menus=re.findall(r'R\.menu\.(\w+)', src))


def check(b, lay):
    errs = []
    if lay['root'] != 'android.widget.merge' and not is_a(lay['root'], b['root']):
        errs.append('root is %s, bind() casts to %s' % (lay['root'], b['root']))
    for rid, typ, inc in b['looks']:
        if rid is None:
            errs.append('an id not understood'); continue
        i = rid.split('.id.')[-1]  # a library's R.id names the same id as the app's
        have = lay['views'].get(i)
        if not have:
            errs.append('missing %s %s' % (typ, i))
        elif not any(h == 'include' or is_a(h, typ) for h in have):
            errs.append('%s is %s, bind() casts to %s' % (i, '/'.join(have), typ))
    return errs


def main():
    bindings = [b for p in sorted(glob.glob('src/main/java/**/*Binding*.java', recursive=True)
                                  + glob.glob('src/pending/java/**/*Binding*.java', recursive=True))
                if (b := parse_binding(p))]
    layouts = [parse_layout(p) for p in sorted(glob.glob('src/main/res/layout/*.xml'))]
    classes = {b['root'] for b in bindings} | {t for b in bindings for _, t, _ in b['looks'] if t}
    classes |= {c for l in layouts for c in l['tags']} | {l['root'] for l in layouts} | {c for l in layouts for v in l['views'].values() for c in v}
    superclass_chain(sorted(c for c in classes if c != 'include'))
    bad = 0
    # every view class a layout names is a View that the build or src/pending has
    for l in layouts:
        for c in sorted(l['tags']):
            if c != 'android.widget.merge' and not is_a(c, 'android.view.View'):
                print('src/main/res/layout/%s.xml: %s is no known view class' % (l['name'], c)); bad += 1
    # Binding.bind(inflater.inflate(R.layout.x, ...)) in the code that uses a binding, and epoxy models
    for p in glob.glob('src/main/java/**/*.*', recursive=True) + glob.glob('src/pending/java/**/*.*', recursive=True):
        src = open(p, errors='replace').read()
        pkg = (re.search(r'^package ([\w.]+)', src, re.M) or [None, ''])[1]
        pairs = re.findall(r'(\w+)\.bind\(\s*[\w.()!?\s]*?\.inflate\(\s*(?:com\.noveldawn\.app\.)?R\.layout\.(\w+)', src)
        # an epoxy model's layout, bound by the binding its holder names
        pairs += [(b, l) for l, b in re.findall(r'@EpoxyModelClass\(\s*layout\s*=\s*(?:com\.noveldawn\.app\.)?R\.layout\.(\w+)\s*\)'
                                              r'[^{]*?ViewBindingEpoxyModelWithHolder<(\w+)>', src)]
        for bn, ln in pairs:
            full = resolve(bn, src, pkg)
            for b in bindings:
                if b['full'] == full and ln not in b['layouts']:
                    b['layouts'].append(ln)
    # a binding that binds an <include>d view binds the layout the include names
    for _ in range(4):
        for b in bindings:
            cands = [l for l in layouts if l['name'] in b['layouts']] or [l for l in layouts if b['name'] in l['bound']]
            for rid, _, inc in b['looks']:
                for l in cands:
                    ln = l['includes'].get((rid or '').split('.id.')[-1])
                    for x in bindings:
                        if inc and ln and x['full'] == inc and ln not in x['layouts']:
                            x['layouts'].append(ln)
    names = {l['name'] for l in layouts}
    for b in bindings:
        for n in b['layouts']:
            if n not in names:
                print('%s: layout %s missing' % (b['path'], n)); bad += 1
        cands = [l for l in layouts if l['name'] in b['layouts']] or [l for l in layouts if b['name'] in l['bound']]
        if not cands:
            print('%s: no layout' % b['path']); bad += 1; continue
        results = sorted(((check(b, l), l['name']) for l in cands), key=lambda r: len(r[0]))
        # a name that two bindings share: the layout that fits best is this one's
        for errs, lname in (results[:1] if not b['layouts'] else results):
            for e in errs:
                print('%s (%s): %s' % (b['path'], lname, e)); bad += 1
    by_name = {l['name']: l for l in layouts}
    codes = [c for p in sorted(glob.glob('src/main/java/**/*.*', recursive=True) + glob.glob('src/pending/java/**/*.*', recursive=True))
             if 'Binding' not in p and p.endswith(('.kt', '.java')) and (c := parse_code(p))]
    superclass_chain(sorted({t for c in codes for _, t, _ in c['looks']}))
    by_name = {l['name']: l for l in layouts}
    for c in codes:
        src = open(c['path']).read()
        pkg = (re.search(r'^package ([\w.]+)', src, re.M) or [None, ''])[1]
        # a layout whose root the code casts: inflate(R.layout.x, ...) as T, (T) inflater.inflate(R.layout.x, ...)
        casts = [(l, t) for l, t in re.findall(r'inflate\(\s*(?:com\.noveldawn\.app\.)?R\.layout\.(\w+)[^()]*\)\s*as\??\s*([\w.]+)', src)]
        casts += [(l, t) for t, l in re.findall(r'\(([A-Z][\w.]*)\)\s*[\w.()]*?inflate\(\s*(?:com\.noveldawn\.app\.)?R\.layout\.(\w+)', src)]
        for l, t in casts:
            t = resolve(t, src, pkg)
            superclass_chain([t])
            if l in by_name and not is_a(by_name[l]['root'], t):
                print('%s (%s): root is %s, the code casts to %s' % (c['path'], l, by_name[l]['root'], t)); bad += 1
        lays = [by_name[n] for n in c['layouts'] if n in by_name]
        if c['looks'] and lays:
            # the union of the layouts the file inflates (and those they include) holds each view
            union = {}
            for l in lays:
                for i, v in l['views'].items():
                    union.setdefault(i, []).extend(v)
            for e in check(c, dict(root='android.view.View', views=union)):
                print('%s (%s): %s' % (c['path'], ','.join(c['layouts']), e)); bad += 1
        for m in set(c['menus']):
            f = 'src/main/res/menu/%s.xml' % m
            have = set(re.findall(r'@\+?id/(\w+)', open(f).read())) if os.path.exists(f) else set()
            for i in c['items']:
                if i not in have and len(set(c['menus'])) == 1:
                    print('%s (menu %s): missing item %s' % (c['path'], m, i)); bad += 1
            # an item whose action view the code takes needs an actionLayout or actionViewClass
            acting = set(re.findall(r'@\+?id/(\w+)"[^>]*app:action(?:Layout|ViewClass)', open(f).read())) if os.path.exists(f) else set()
            for i in re.findall(r'findItem\((?:com\.noveldawn\.app\.)?R\.id\.(\w+)\)\s*\.(?:actionView|getActionView\(\))', src):
                if i in have and i not in acting:
                    print('%s (menu %s): item %s has no action view' % (c['path'], m, i)); bad += 1
    sys.exit(1 if bad else 0)


main()
