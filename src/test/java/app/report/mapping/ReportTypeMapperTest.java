/*
 * Checks ReportTypeMapper's table from game name to report view type, which gives -1 for an
 * unmapped name or null. It also checks the parsers, which scale comma-separated numbers by a
 * factor and return null for any malformed entry.
 */
package app.report.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportTypeMapperTest {
    @Test
    public void mapsGameNamesToReportViews() {
        ReportTypeMapper m = ReportTypeMapper.getInstance();
        assertEquals(ReportTypeMapper.NORMAL_CHOICE, m.getTypeId("game2"));
        assertEquals(ReportTypeMapper.IMAGE_CHOICE, m.getTypeId("game1"));
        assertEquals(ReportTypeMapper.LARGE_CHOICE, m.getTypeId("game14"));
        assertEquals(ReportTypeMapper.VOICE_CHOICE, m.getTypeId("game26"));
        assertEquals(-1, m.getTypeId("game20"));
        assertEquals(-1, m.getTypeId(null));
    }

    @Test
    public void scalesAndRejectsBadInput() {
        // Each value is multiplied by the factor: 1,2,3 times 2 gives 2,4,6, and one non-number
        // fails the whole list.
        assertEquals(Arrays.asList(2f, 4f, 6f), ReportTypeMapper.parseScaledFloatList("1,2,3", 2));
        assertNull(ReportTypeMapper.parseScaledFloatList("1,x,3", 2));
        // A point needs exactly two numbers: 3,4 times 2 gives x of 6, while three values or a
        // letter give null.
        assertEquals(6f, ReportTypeMapper.parseScaledPoint("3,4", 2).x, 0);
        assertNull(ReportTypeMapper.parseScaledPoint("3,4,5", 2));
        assertNull(ReportTypeMapper.parseScaledPoint("3,a", 2));
        assertNull(ReportTypeMapper.parsePointList("[\"1,2\",\"3\"]", 1));
        // A rectangle needs four numbers; a bottom of 20 times 1.5 is 30.
        assertEquals(30f, ReportTypeMapper.parseScaledRect("0,0,10,20", 1.5f).bottom, 0);
        assertNull(ReportTypeMapper.parseScaledRect("0,0,10", 1));
        assertNull(ReportTypeMapper.parseRectList("[\"0,0,1,1\",\"0,0,1,x\"]", 1));
    }
}
