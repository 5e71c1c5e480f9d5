/*
 * Checks the unit boundaries: 1023 stays in bytes, 1024 becomes 1.00 KB, and values past GB keep
 * counting in GB, as in 2048.00 GB.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteFormatterTest {

  @Test
  public void picksTheLargestUnitUpToGigabytes() {
    assertEquals("1023 B", ByteFormatter.format(1023));
    assertEquals("1.00 KB", ByteFormatter.format(1024));
    assertEquals("1.50 GB", ByteFormatter.format(1536L * 1024 * 1024));
    assertEquals("2048.00 GB", ByteFormatter.format(2048L * 1024 * 1024 * 1024));
  }
}
