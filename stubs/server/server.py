# Stands in for the app's HTTP API server (recipes, accounts, articles, questions, client registration, Parse events).
# Start: python3 stubs/server/server.py PORT   (listens on 127.0.0.1:PORT; the API lives under /mobile/api/v1/)
# Data comes from stubs/server/data/*.json; users, tokens, favourites and new questions live in memory.
# GET /_log lists the requests received so far (method, path, query, form, auth header).
# GET /cloudprint/dialog.html is the print dialog page (print_dialog.html) that PrintActivity loads.
import html
import json
import os
import secrets
import struct
import sys
import threading
import time
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')
API = '/mobile/api/v1/'
PER_PAGE = 3


def load(name):
    with open(os.path.join(DATA, name), encoding='utf-8') as f:
        return json.load(f)


RECIPES = load('recipes.json')
CATS = load('categories.json')
ARTS = load('articles.json')
QUESTIONS = load('questions.json')
USERS = {u['username']: u for u in load('users.json')}
FAVS = {u['username']: set(u.pop('favorites', [])) for u in USERS.values()}
TOKENS = {}    # access token -> username
LOG = []
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'print_dialog.html'), encoding='utf-8') as f:
    PRINT_DIALOG = f.read()
LOCK = threading.Lock()


def png(name):
    """An 8x8 PNG of one solid colour taken from the name."""
    c = zlib.crc32(name.encode()) & 0xffffff
    rgb = bytes([0x60 + (c >> 16 & 0x7f), 0x60 + (c >> 8 & 0x7f), 0x60 + (c & 0x7f)])
    raw = b''.join(b'\0' + rgb * 8 for _ in range(8))

    def chunk(kind, body):
        return struct.pack('>I', len(body)) + kind + body + struct.pack('>I', zlib.crc32(kind + body) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 8, 8, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def page_of(items, query):
    page = max(1, int((query.get('page') or ['1'])[0] or 1))
    pages = (len(items) + PER_PAGE - 1) // PER_PAGE
    return items[(page - 1) * PER_PAGE:page * PER_PAGE], {'pagination': {'current_page': page, 'total_pages': pages}}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        pass

    def img(self, name):
        return 'http://%s/images/%s.png' % (self.headers.get('Host') or '127.0.0.1', name)

    def category(self, cid):
        c = next((c for c in CATS['categories'] if c['id'] == cid), None)
        return c and dict(c, image=self.img(c['image']))

    def recipe(self, r, full=True):
        out = {k: r[k] for k in r if k not in ('tags', 'featured', 'keywords', 'images', 'video',
                                                'ingredients', 'steps', 'category')}
        out['url'] = 'http://%s%srecipes/%d' % (self.headers.get('Host'), API, r['id'])
        out['category'] = self.category(r['category'])
        out['is_favorite'] = r['id'] in FAVS.get(self.user(), ())
        out['body'] = {'keywords': r['keywords'],
                       'images': [{'title': r['name'], 'author': r['author_name'], 'url': self.img(i)} for i in r['images']]}
        if r.get('hosted_video'):
            out['hosted_video'] = 'http://%s/videos/%s.mp4' % (self.headers.get('Host'), r['hosted_video'])
        if r.get('video'):
            out['video'] = {'url': r['video'], 'type': 'Youtube', 'content_type': 'video/youtube'}
        if full:
            out['ingredientsgroups'] = {'data': [
                {'id': g['id'], 'name': g['name'], 'en_name': g['en_name'], 'ingredients': {'data': [
                    dict(i, group_title=g['name']) for i in g['items']]}} for g in r['ingredients']]}
            out['stepsgroups'] = {'data': [
                {'id': g['id'], 'name': g['name'], 'en_name': g['en_name'], 'steps': {'data': [
                    dict(s, id=g['id'] * 10 + n, stepnumber=n + 1, image=self.img(s['image']) if s.get('image') else '')
                    for n, s in enumerate(g['items'])]}} for g in r['steps']]}
        return out

    def article(self, a):
        out = {k: a[k] for k in a if k not in ('section', 'image', 'video')}
        out['image'] = {'title': a['title'], 'author': a['author'], 'url': self.img(a['image'])}
        out['thumb'] = self.img(a['image'])
        out['url'] = 'http://%s%sarticles/%d' % (self.headers.get('Host'), API, a['id'])
        if a.get('video'):
            out['video'] = {'url': a['video'], 'type': 'Youtube'}
        return out

    def section(self, s):
        return {'id': s['id'], 'name': s['name'],
                'sub_sections': {'data': [self.section(x) for x in s.get('sub_sections', [])]}}

    def user(self):
        return TOKENS.get(self.headers.get('Authorization') or '')

    def tokens(self, name):
        access = secrets.token_hex(16)
        TOKENS[access] = name
        return {'status': 200, 'access_token': access, 'refresh_token': secrets.token_hex(16), 'expires_in': 3600}

    def send(self, code, body, ctype='application/json; charset=utf-8'):
        if not isinstance(body, bytes):
            body = (json.dumps(body, ensure_ascii=False) if ctype.startswith('application/json') else body).encode()
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.send_header('disable-cache-override', '1')
        self.send_header('Cache-Control', 'no-store')
        self.end_headers()
        self.wfile.write(body)

    def fail(self, code, message):
        self.send(code, {'status': code, 'message': message})

    def handle_any(self):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8', 'replace')
        if 'json' in (self.headers.get('Content-Type') or ''):
            form = json.loads(raw or '{}')
        else:
            form = {k: v[0] for k, v in parse_qs(raw).items()}
        with LOCK:
            if url.path != '/_log':
                LOG.append({'method': self.command, 'path': url.path, 'query': {k: v[-1] for k, v in query.items()},
                            'form': form, 'authorization': self.headers.get('Authorization')})
            self.route(self.command, url.path, query, form)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any

    def route(self, method, path, q, form):
        if path == '/_log':
            return self.send(200, LOG)
        if path.startswith('/parse/'):
            return self.send(200, {})
        if path == '/cloudprint/dialog.html':
            return self.send(200, PRINT_DIALOG, 'text/html; charset=utf-8')
        if path.startswith('/images/') and path.endswith('.png'):
            return self.send(200, png(path[8:-4]), 'image/png')
        if path.startswith('/videos/'):
            return self.send(200, b'', 'video/mp4')
        if not path.startswith(API):
            return self.fail(404, 'not found')
        parts = path[len(API):].strip('/').split('/')
        name = '%s %s' % (method, '/'.join(p if not p.isdigit() else '{id}' for p in parts))
        ids = [int(p) for p in parts if p.isdigit()]
        handler = getattr(self, 'api_' + ''.join(c if c.isalnum() else '_' for c in name), None)
        if handler is None:
            return self.fail(404, 'no such call: ' + name)
        handler(q, form, *ids)

    # --- client and accounts -------------------------------------------------------------------
    def api_POST_clients(self, q, form):
        self.send(200, {'status': 200, 'data': {'client_secret': secrets.token_hex(20)}})

    def api_POST_oauth_token(self, q, form):
        grant = form.get('grant_type')
        if grant == 'password':
            u = USERS.get(form.get('username', ''))
            if not u or u['password'] != form.get('password'):
                return self.send(401, {'status': 401, 'error': 'invalid_grant',
                                       'error_description': 'اسم المستخدم أو كلمة المرور غير صحيحة'})
            return self.send(200, self.tokens(u['username']))
        if grant == 'facebook' and form.get('fb_token') and form.get('fb_user_id'):
            name = 'fb_' + form['fb_user_id']
            USERS.setdefault(name, {'id': str(100 + len(USERS)), 'username': name, 'password': None,
                                    'email': '', 'firstname': '', 'lastname': '', 'mobile': None, 'gender': False})
            FAVS.setdefault(name, set())
            return self.send(200, self.tokens(name))
        self.send(400, {'status': 400, 'error': 'invalid_request', 'error_description': 'unsupported grant'})

    def api_POST_users(self, q, form):
        name, email = form.get('username', ''), form.get('email', '')
        if not name or not form.get('password') or '@' not in email:
            return self.fail(422, 'username, email and password are required')
        if name in USERS or any(u['email'] == email for u in USERS.values()):
            return self.fail(409, 'المستخدم مسجل من قبل')
        USERS[name] = {'id': str(100 + len(USERS)), 'username': name, 'password': form['password'], 'email': email,
                       'firstname': form.get('firstname', ''), 'lastname': form.get('lastname', ''),
                       'mobile': form.get('mobile') or None, 'gender': form.get('gender') == 'true'}
        FAVS[name] = set()
        self.send(200, self.tokens(name))

    def api_GET_users_me(self, q, form):
        if not self.user():
            return self.fail(401, 'unauthorized')
        u = USERS[self.user()]
        self.send(200, {'status': 200, 'data': {k: v for k, v in u.items() if k != 'password'}})

    def api_POST_users_password_recover(self, q, form):
        if not any(u['email'] and u['email'] == form.get('email') for u in USERS.values()):
            return self.fail(404, 'البريد الإلكتروني غير مسجل')
        self.send(200, {'status': 200})

    # --- recipes -------------------------------------------------------------------------------
    def recipe_page(self, items, q):
        items, meta = page_of(items, q)
        self.send(200, {'status': 200, 'data': [self.recipe(r, False) for r in items], 'meta': meta})

    def tagged(self, tag):
        return [r for r in RECIPES if tag in r['tags']]

    def api_GET_recipes(self, q, form):
        self.recipe_page(sorted(RECIPES, key=lambda r: -r['id']), q)

    def api_GET_recipes_iftar(self, q, form):
        self.recipe_page(self.tagged('iftar'), q)

    def api_GET_recipes_suhur(self, q, form):
        self.recipe_page(self.tagged('suhur'), q)

    def api_GET_recipes_soups(self, q, form):
        self.recipe_page(self.tagged('soups'), q)

    def api_GET_recipes_sweets(self, q, form):
        self.recipe_page(self.tagged('sweets'), q)

    def api_GET_recipes_search(self, q, form):
        words = (q.get('keyword') or [''])[0].split()
        cats = {int(c) for c in ','.join(q.get('categories', [])).split(',') if c.strip().isdigit()}
        if not words and not cats:
            # No criteria: the full list, in the order the plain list (GET recipes) pages it.
            return self.api_GET_recipes(q, form)
        found = [r for r in RECIPES if (not cats or r['category'] in cats) and all(
            any(w in t for t in [r['name'], r['short_desc']] + r['keywords']) for w in words)]
        if not found:
            return self.fail(404, 'لا توجد وصفات مطابقة')
        self.recipe_page(found, q)

    def api_GET_recipes_categories(self, q, form):
        self.send(200, {'status': 200, 'data': [self.category(c['id']) for c in CATS['categories']]})

    def api_GET_recipes_home(self, q, form):
        data = {'featured': [self.recipe(r, False) for r in RECIPES if r.get('featured')]}
        for tag in ('iftar', 'suhur', 'soups', 'sweets'):
            data[tag] = [self.recipe(r, False) for r in self.tagged(tag)]
        data['tips'] = [{'id': t['id'], 'name': t['name'], 'image': self.img(t['image']),
                         'categories': {'data': [self.category(c) for c in t['categories']]}} for t in CATS['tips']]
        self.send(200, {'status': 200, 'data': data})

    def api_GET_recipes_promo(self, q, form):
        r = next(r for r in RECIPES if r['id'] == CATS['promo']['recipe'])
        self.send(200, {'status': 200, 'data': dict(self.recipe(r), title=CATS['promo']['title'])})

    def api_GET_recipes__id_(self, q, form, rid):
        r = next((r for r in RECIPES if r['id'] == rid), None)
        if not r:
            return self.fail(404, 'الوصفة غير موجودة')
        self.send(200, {'status': 200, 'data': self.recipe(r)})

    def api_GET_recipes_print(self, q, form):
        name = (q.get('name') or [''])[0]
        r = next((r for r in RECIPES if r['name'] == name), None)
        if not r:
            return self.send(404, '<html><body><p>الوصفة غير موجودة</p></body></html>', 'text/html; charset=utf-8')
        e = html.escape
        parts = ['<html dir="rtl"><head><meta charset="utf-8"><title>%s</title></head><body><h1>%s</h1><p>%s</p>'
                 % (e(r['name']), e(r['name']), e(r['short_desc']))]
        for g in r['ingredients']:
            parts.append('<h2>%s</h2><ul>%s</ul>' % (e(g['name']), ''.join(
                '<li>%s %s %s</li>' % (e(i['quantity'].replace('null', '')), e(i['standard'].replace('null', '')),
                                       e(i['name'])) for i in g['items'])))
        for g in r['steps']:
            parts.append('<h2>%s</h2><ol>%s</ol>' % (e(g['name']), ''.join('<li>%s</li>' % e(s['text']) for s in g['items'])))
        self.send(200, ''.join(parts) + '</body></html>', 'text/html; charset=utf-8')

    def favorite(self, rid, add):
        if not self.user():
            return self.fail(401, 'unauthorized')
        if not any(r['id'] == rid for r in RECIPES):
            return self.fail(404, 'الوصفة غير موجودة')
        (FAVS[self.user()].add if add else FAVS[self.user()].discard)(rid)
        self.send(200, {'status': 200})

    def api_POST_recipes__id__favorite(self, q, form, rid):
        self.favorite(rid, True)

    def api_DELETE_recipes__id__favorite(self, q, form, rid):
        self.favorite(rid, False)

    def api_GET_recipes_favorites(self, q, form):
        if not self.user():
            return self.fail(401, 'unauthorized')
        self.send(200, {'status': 200, 'data': [self.recipe(r, False) for r in RECIPES if r['id'] in FAVS[self.user()]]})

    # --- articles and questions ----------------------------------------------------------------
    def api_GET_articles_sections(self, q, form):
        self.send(200, {'status': 200, 'data': [self.section(s) for s in ARTS['sections']]})

    def api_GET_articles(self, q, form):
        section = int((q.get('section') or ['0'])[0])
        items, meta = page_of([a for a in ARTS['articles'] if a['section'] == section], q)
        self.send(200, {'status': 200, 'data': [self.article(a) for a in items], 'meta': meta})

    def api_GET_articles__id_(self, q, form, aid):
        a = next((a for a in ARTS['articles'] if a['id'] == aid), None)
        if not a:
            return self.fail(404, 'المقال غير موجود')
        self.send(200, {'status': 200, 'data': self.article(a)})

    def api_GET_questions(self, q, form):
        items, meta = page_of(sorted(QUESTIONS, key=lambda x: -x['id']), q)
        self.send(200, {'status': 200, 'data': [dict(x, url='http://%s%squestions/%d' % (
            self.headers.get('Host'), API, x['id'])) for x in items], 'meta': meta})

    def api_POST_questions(self, q, form):
        if not form.get('question', '').strip():
            return self.fail(422, 'نص السؤال مطلوب')
        QUESTIONS.append({'id': max(x['id'] for x in QUESTIONS) + 1, 'summary': form.get('title', ''),
                          'text': form['question'], 'answer': '', 'views': 0,
                          'create_at': time.strftime('%Y-%m-%d %H:%M')})
        self.send(200, {'status': 200})


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
    print('listening on 127.0.0.1:%d' % server.server_port, flush=True)
    server.serve_forever()
