package com.cyratec.infinitytouch;

import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.util.Datamanger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J3 sign in. */
public class SignInTest extends AppTestBase {

    @Test
    public void funeralHomeSignsInAndReachesDashboard() {
        signIn("funeralhome@example.com", "funeral123");
        Datamanger data = new Datamanger(app);
        assertEquals("1", data.getFuneralHomeId());
        assertEquals(WebConstants.DOMAIN_NAME_FUNERAL_HOME, data.getDomainName());
    }
}
