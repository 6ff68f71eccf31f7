package com.imagiantiontoinnovation.internet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.imagiantiontoinnovation.objects.BookIndex;

import org.junit.Test;

import java.util.List;

public class JsonParsingClassTest {

    @Test
    public void anAnswerThatIsNoWordListGivesTheRowsReadBeforeTheFault() {
        JsonParsingClass parser = new JsonParsingClass();
        assertTrue(parser.GetBookIndexJson("<html>Service Unavailable</html>").isEmpty());
        List<BookIndex> rows = parser.GetBookIndexUrduJson(
                "[{\"id\":\"1\",\"arabic\":\"noun\",\"translation\":\"بات\",\"translitration\":\"talk/matter\"},{\"id\":\"2\"}]");
        assertEquals(1, rows.size());
        assertEquals("talk/matter", rows.get(0).getTransliteration_index());
    }
}
