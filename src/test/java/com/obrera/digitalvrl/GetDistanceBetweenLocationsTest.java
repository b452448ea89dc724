package com.obrera.digitalvrl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetDistanceBetweenLocationsTest {
    @Test
    public void distanceIsTheHaversineKilometresRoundedHalfUp() {
        GetDistanceBetweenLocations d = new GetDistanceBetweenLocations();
        // Bengaluru to Hubballi, about 370 km as the crow flies
        double km = d.GetDistance(12.9716, 77.5946, 15.3647, 75.1240);
        // The 15 km tolerance pins the scale of the result, not its exact value.
        assertEquals(369.0, d.round(km, 0), 15.0);
        // Exact equality: 2.345 to two places must give 2.35, so a half rounds up.
        assertEquals(2.35, d.round(2.345, 2), 0.0);
    }
}
