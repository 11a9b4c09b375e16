// Stand-in for a calendar library type under an obfuscated name (pa.c_2: a day of the calendar), named by a date-click modifier.
package pa

interface c_2
