/*
 * Checks ArticleClient, QuestionsApi and ArticleCate parsing against a TestServer that is started
 * before each test and stopped after it. Every callback copies its values into the got slots and
 * writes the ApiResult to slot 0 last. result() waits for slot 0, so the other slots are already
 * filled when it returns, and then clears slot 0 so the next call waits afresh.
 */
package com.alvovo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alvovo.models.Article;
import com.alvovo.models.ArticleCate;
import com.alvovo.models.Question;
import com.belbelia.api.ApiResult;
import com.manalalalem.TestServer;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Article sections, articles and questions, against the server stand-in (3 items a page). */
@RunWith(RobolectricTestRunner.class)
public class ArticlesQuestionsTest {
    Application app;
    TestServer server;
    /**
     * Slot 0 holds the ApiResult; slots 1 to 3 hold whatever the callback under test hands over.
     */
    final Object[] got = new Object[4];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ApiResult result() throws Exception {
        TestServer.waitFor(() -> got[0] != null);
        ApiResult r = (ApiResult) got[0];
        // Without this reset, a later result() would return at once with the previous call's
        // result.
        got[0] = null;
        return r;
    }

    @Test
    public void sectionsWithTheirSubSections() throws Exception {
        new ArticleClient(app).loadSections((list, r) -> { got[1] = list; got[0] = r; });
        assertTrue(result().isSuccessful());
        List<ArticleCate> sections = (List<ArticleCate>) got[1];
        assertEquals(2, sections.size());
        assertEquals("صحة وتغذية", sections.get(0).getName());
        // Sub-sections arrive nested inside their section in the same response.
        assertEquals("الصيام الصحي", sections.get(0).getSubCategories().get(0).getName());
    }

    @Test
    public void sectionWithoutSubSectionData() throws Exception {
        // A JSON null, an empty array and an empty object for sub_sections must each parse to a
        // named section with no sub-sections.
        for (String sub : new String[]{"null", "[]", "{}"}) {
            ArticleCate section = ArticleCate.parse("{\"id\":5,\"name\":\"أخبار\",\"sub_sections\":" + sub + "}");
            assertEquals("أخبار", section.getName());
            assertFalse(section.hasSubCategories());
        }
    }

    @Test
    public void articlesOfASectionByPage() throws Exception {
        new ArticleClient(app).loadSections((list, r) -> { got[1] = list; got[0] = r; });
        result();
        // Articles are requested for the first loaded section, whose id the server receives as 1.
        ArticleCate section = ((List<ArticleCate>) got[1]).get(0);
        new ArticleClient(app).loadArticles(section, 1, (list, r, more) -> { got[1] = list; got[2] = more; got[0] = r; });
        assertTrue(result().isSuccessful());
        List<Article> articles = (List<Article>) got[1];
        assertEquals(3, articles.size());
        assertEquals("كيف تشرب الماء في رمضان", articles.get(0).getTitle());
        // Three articles fill the first page, yet more is false, so this section has no second
        // page.
        assertEquals(false, got[2]);
        JSONObject sent = server.lastRequest("/articles").getJSONObject("query");
        // The server receives query values as strings.
        assertEquals("1", sent.getString("section"));
        assertEquals("1", sent.getString("page"));
    }

    @Test
    public void oneArticle() throws Exception {
        new ArticleClient(app).loadArticle(4, (article, r) -> { got[1] = article; got[0] = r; });
        assertTrue(result().isSuccessful());
        Article article = (Article) got[1];
        assertEquals("تجهيز المطبخ قبل رمضان", article.getTitle());
        assertTrue(article.getContent().contains("البهارات"));
        // The image URL must point under the test server's images/ path.
        assertTrue(article.getImage().getUrl().startsWith(server.baseUrl() + "images/"));
    }

    @Test
    public void questionsByPage() throws Exception {
        QuestionsApi api = new QuestionsApi(app);
        api.getQuestions(1, (list, pages, r, next) -> { got[1] = list; got[2] = pages; got[3] = next; got[0] = r; });
        assertTrue(result().isSuccessful());
        assertEquals(3, ((List<?>) got[1]).size());
        // The page count lands in slot 2 and the next-page flag in slot 3.
        assertEquals(2, got[2]);
        assertEquals(true, got[3]);
        // This callback leaves slot 2 alone, so slot 2 still holds the page count from the first
        // call.
        api.getQuestions(2, (list, pages, r, next) -> { got[1] = list; got[3] = next; got[0] = r; });
        result();
        // The first question on page 2 is checked for its summary and for its creation time as a
        // formatted string.
        Question last = ((List<Question>) got[1]).get(0);
        assertEquals("بديل القشطة", last.getSummary());
        assertEquals("2024-03-12 20:10", last.getCreatedAt());
        assertEquals(false, got[3]);
    }

    @Test
    public void postedQuestionHeadsTheList() throws Exception {
        QuestionsApi api = new QuestionsApi(app);
        // An empty title is accepted, and the question text is sent as the form field question.
        api.postQuestion("", "كيف أحفظ القطايف؟", r -> got[0] = r);
        assertTrue(result().isSuccessful());
        assertEquals("كيف أحفظ القطايف؟", server.lastRequest("/questions").getJSONObject("form").getString("question"));
        api.getQuestions(1, (list, pages, r, next) -> { got[1] = list; got[0] = r; });
        result();
        assertEquals("كيف أحفظ القطايف؟", ((List<Question>) got[1]).get(0).getText());

        // A question made of a single space is refused, even with a title.
        api.postQuestion("عنوان", " ", r -> got[0] = r);
        assertFalse(result().isSuccessful());
    }
}
