/*
 * Persists one user profile row through ActiveAndroid: activation flag and time, name and contact
 * details, a point total, an access token, a full name and a photo string. fetch reads a row back.
 */
package gr.garrorel.core.data.local.profile.old;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "ProfileTable")
public class ProfileTable extends Model
{
    @Column(name = "isActivated")
    public boolean isActivated;
    @Column(name = "activationDate")
    public long activationDate;
    @Column(name = "Name")
    public String name;
    @Column(name = "Surname")
    public String surname;
    @Column(name = "Email")
    public String email;
    @Column(name = "msisdn")
    public String msisdn;
    @Column(name = "profileId")
    public long profileId;
    @Column(name = "BirthDate")
    public long birthDate;
    @Column(name = "totalPoints")
    public long totalPoints;
    @Column(name = "accessToken")
    public String accessToken;
    @Column(name = "fullName")
    public String fullName;
    @Column(name = "photo")
    public String photo;

    /**
     * Runs a select with no filter and no ordering and keeps a single row. If several rows are
     * stored, which one comes back is left to the database.
     */
    public static ProfileTable fetch()
    {
        return new Select().from(ProfileTable.class).executeSingle();
    }
}
