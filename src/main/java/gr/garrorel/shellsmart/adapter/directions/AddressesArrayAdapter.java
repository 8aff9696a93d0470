/*
 * Shows an array of Address objects as a list, one row per address, with each row's text built by
 * getAddressString. getCount and getItem treat a null array as empty. getView reuses recycled rows
 * by keeping an AddressViewHolder in each row's tag.
 */
package gr.garrorel.shellsmart.adapter.directions;

import android.content.Context;
import android.location.Address;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import gr.garrorel.shellsmart.R;

public class AddressesArrayAdapter extends ArrayAdapter<Address> {

    private Address mAddresses[];

    public AddressesArrayAdapter(Context context, Address mAddresses[]){
        super(context, R.layout.row_address, mAddresses);
        this.mAddresses = mAddresses;
    }

    @Override
    public int getCount() {
        // A null array is reported as zero rows instead of failing on .length.
        if(this.mAddresses == null){
            return 0;
        }
        return this.mAddresses.length;
    }

    @Override
    public Address getItem(int position) {
        // Positions at or past the end return null instead of throwing.
        if(this.mAddresses == null || position >= this.mAddresses.length){
            return null;
        }
        return this.mAddresses[position];

    }

    @Override
    public @NonNull View getView(int position, View convertView, @NonNull ViewGroup parent){
        AddressViewHolder addressViewHolder;
        // A new row is inflated and its text view looked up once. Recycled rows get the cached
        // holder back from their tag.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_address, parent, false);
            addressViewHolder = new AddressViewHolder();

            addressViewHolder.addressΤextView = (AppCompatTextView) convertView.findViewById(R.id.addressΤextView);

            convertView.setTag(addressViewHolder);
        }
        else{
            addressViewHolder = (AddressViewHolder) convertView.getTag();
        }

        addressViewHolder.addressΤextView.setText(getAddressString(mAddresses[position]));
        return convertView;
    }

    public static String getAddressString(Address address) {
        StringBuilder line = new StringBuilder();
        if (address != null) {
            // The loop runs from 0 through getMaxAddressLineIndex inclusive. A comma goes after
            // the second-to-last line and a space after every other line, and the trailing space
            // is trimmed. For lines "A", "B", "C" (max index 2) the result is "A B, C". A null
            // address, or one with max index -1, yields "".
            for (int j = 0; j <= address.getMaxAddressLineIndex(); j++) {
                line.append(address.getAddressLine(j));
                if (j == address.getMaxAddressLineIndex() - 1) {
                    line.append(", ");
                } else {
                    line.append(" ");
                }
            }
        }
        return line.toString().trim();
    }

    static class AddressViewHolder {
        AppCompatTextView addressΤextView;
    }
}
